/*
 * Requests a DO_STATISTICS_RESET on the robot and reports the outcome as a command id through a
 * RequestCallbackWithCommandID.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class ResetStatisticsRobotCommand extends BaseCommand {

    protected ResetStatisticsRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.DO_STATISTICS_RESET, requestParams, getRobotName(), RobOkResponse.class);
    }

    /**
     * Chooses the id by response type. A RobOkResponse yields CommandId(0), and a
     * CommandIdResponse yields its own cmdId, so 42 gives CommandId(42). Any other RobResponse
     * subtype returns without calling the callback. The request declares RobOkResponse.class as
     * the body type, so which branch runs depends on what the base layer delivers.
     */
    @Override
    public final void onSuccess(RobResponse responseData) {
        // return command status OK
        if (responseData instanceof RobOkResponse) {
            ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
        } else if (responseData instanceof CommandIdResponse) {

            // extract command id if available
            CommandId commandId = new CommandId(((CommandIdResponse) responseData).getCmdId());
            ((RequestCallbackWithCommandID) callback).onCommandIdReceived(commandId);
        }
    }
}
