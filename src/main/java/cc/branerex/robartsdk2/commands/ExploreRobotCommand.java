/*
 * Starts an exploration run on the robot through an EXPLORE set request. It expects a
 * CommandIdResponse, which BaseCommandWithId handles.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class ExploreRobotCommand extends BaseCommandWithId {

    public ExploreRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // No parameters are added here, so the request sends requestParams as it already stands.
        return this.buildRequest(SDKSetRequestType.EXPLORE, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
