/*
 * Shared base for commands whose reply is a CommandIdResponse. onSuccess wraps the reply's command
 * id in a CommandId and hands it to a RequestCallbackWithCommandID.
 */
package cc.branerex.robartsdk2.commands.base;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

import java.util.regex.Pattern;

public abstract class BaseCommandWithId extends BaseCommand<CommandIdResponse> {

    public BaseCommandWithId(RequestCallbackBase callback) {
        super(callback);
    }

    /**
     * Not final, so subclasses may override it. SplitAreaRobotCommand, StopRobotCommand and
     * DeleteMapRobotCommand inherit it unchanged.
     */
    @Override
    public void onSuccess(CommandIdResponse response) {
        Pattern digitsPattern = SDKUtils.VERSION_NUMBER_PATTERN;
        CommandId commandIdClass = new CommandId(response.getCmdId());
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(commandIdClass);
    }
}
