/*
 * Sends a SPLIT_AREA set request built from whatever requestParams were added beforehand, and
 * expects a CommandIdResponse. onSuccess comes from BaseCommandWithId, which passes the command id
 * from that response to the callback.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class SplitAreaRobotCommand extends BaseCommandWithId {
    public SplitAreaRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.SPLIT_AREA,
                            requestParams,
                            getRobotName(),
                            CommandIdResponse.class);
    }
}
