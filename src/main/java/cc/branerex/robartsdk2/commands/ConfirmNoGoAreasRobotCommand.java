/*
 * Tells the robot to confirm its no-go areas through a CONFIRM_NO_GO_AREAS set request. The
 * CommandIdResponse reply is handled by BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class ConfirmNoGoAreasRobotCommand extends BaseCommandWithId {

    public ConfirmNoGoAreasRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // No parameters are added by this class, so only what requestParams already holds is sent.
        return this.buildRequest(SDKSetRequestType.CONFIRM_NO_GO_AREAS, requestParams, getRobotName(), CommandIdResponse.class);
    }

}
