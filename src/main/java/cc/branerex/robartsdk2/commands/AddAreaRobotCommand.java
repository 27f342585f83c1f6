/*
 * Sends an add-area request to the robot as an ADD_AREA set request. It expects a
 * CommandIdResponse, and the reply handling is inherited from BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class AddAreaRobotCommand extends BaseCommandWithId {

    public AddAreaRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // This class adds no parameters itself, so the request carries whatever requestParams
        // already holds.
        return this.buildRequest(SDKSetRequestType.ADD_AREA, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
