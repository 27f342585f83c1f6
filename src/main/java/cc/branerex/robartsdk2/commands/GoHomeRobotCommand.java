/*
 * Sends the GO_HOME set request for the current robot and expects a CommandIdResponse. It defines
 * no onSuccess of its own, so handling of the returned command id comes from BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class GoHomeRobotCommand extends BaseCommandWithId {

    public GoHomeRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.GO_HOME, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
