/*
 * Sends a delete-area request to the robot as a DELETE_AREA set request. The CommandIdResponse
 * reply is handled by the behaviour inherited from BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class DeleteAreaRobotCommand extends BaseCommandWithId {

    public DeleteAreaRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // This class puts nothing into requestParams, so the request carries whatever it already
        // holds.
        return this.buildRequest(SDKSetRequestType.DELETE_AREA, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
