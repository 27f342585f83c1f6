/*
 * Sends a PROPOSE_NO_GO_AREAS set request for the current robot and declares CommandIdResponse as
 * the body type. The constructor adds no parameters, and the reply is processed by code inherited
 * from BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class ProposeNoGoAreasRobotCommand extends BaseCommandWithId {

    public ProposeNoGoAreasRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.PROPOSE_NO_GO_AREAS, requestParams, getRobotName(),
                CommandIdResponse.class);
    }
}
