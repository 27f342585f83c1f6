/*
 * Sends a ROBOT_NAME set request and reports success as CommandId(0) through a
 * RequestCallbackWithCommandID, ignoring the response content.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class SetRobotNameRobotCommand extends BaseCommand {

    protected SetRobotNameRobotCommand() {
        // The base class receives null as the callback, and no request parameters are added, so
        // the name to set is not supplied by this class.
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.ROBOT_NAME, requestParams, getRobotName(), RobOkResponse.class);
    }

    @Override
    public final void onSuccess(RobResponse responseData) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
