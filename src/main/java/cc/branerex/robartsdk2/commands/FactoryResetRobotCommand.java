/*
 * Requests a factory reset of the robot through a DO_FACTORY_RESET set request, decoded as a
 * CommandIdResponse. It confirms success to a RequestCallbackWithCommandID.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class FactoryResetRobotCommand extends BaseCommand {
    protected FactoryResetRobotCommand() {
        // Begins with no callback. onSuccess casts callback, so one of that type must be assigned
        // before the reply arrives.
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return this.buildRequest(SDKSetRequestType.DO_FACTORY_RESET, requestParams, getRobotName(), CommandIdResponse.class);
    }

    @Override
    public final void onSuccess(RobResponse response) {
        ((RequestCallbackWithCommandID)callback).onCommandIdReceived(new CommandId(0));
    }
}
