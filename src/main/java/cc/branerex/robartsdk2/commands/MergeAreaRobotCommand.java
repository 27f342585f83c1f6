/*
 * Sends a MERGE_AREAS set request and expects a CommandIdResponse, with response handling
 * inherited from BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class MergeAreaRobotCommand extends BaseCommandWithId {

    public MergeAreaRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // The constructor adds no parameters, so the request carries only what has been put into
        // requestParams before createRequest runs.
        return buildRequest(SDKSetRequestType.MERGE_AREAS, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
