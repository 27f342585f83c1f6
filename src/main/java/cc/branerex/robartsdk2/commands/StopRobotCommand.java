/*
 * Sends a STOP set request with the current requestParams and expects a CommandIdResponse. The
 * inherited BaseCommandWithId.onSuccess forwards the returned command id to the callback, since
 * this class does not override it.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class StopRobotCommand extends BaseCommandWithId {

    public StopRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.STOP,
                            requestParams,
                            getRobotName(),
                            CommandIdResponse.class);
    }
}
