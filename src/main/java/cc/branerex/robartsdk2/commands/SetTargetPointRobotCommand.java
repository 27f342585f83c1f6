/*
 * Sends a TARGET_POINT set request and expects a CommandIdResponse. The protected constructor
 * gives the base class a null callback, and the reply is handled by BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class SetTargetPointRobotCommand extends BaseCommandWithId {

    protected SetTargetPointRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.TARGET_POINT, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
