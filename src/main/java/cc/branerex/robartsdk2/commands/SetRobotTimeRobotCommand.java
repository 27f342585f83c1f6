/*
 * Sets the robot's clock through a TIME set request and, on success, hands CommandId(0) to the
 * callback.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class SetRobotTimeRobotCommand extends BaseCommand {

    /**
     * Adds no request parameters, so the time value is sent only if it has been put into
     * requestParams before createRequest runs.
     */
    public SetRobotTimeRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.TIME, requestParams, getRobotName(), RobOkResponse.class);
    }

    /**
     * Requires a RequestCallbackWithCommandID; otherwise the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(RobResponse responseData) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
