/*
 * Sends a DELETE_MAP set request using the requestParams added before createRequest runs. It
 * relies on BaseCommandWithId.onSuccess to pass the command id from the CommandIdResponse to the
 * callback.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class DeleteMapRobotCommand extends BaseCommandWithId {

    public DeleteMapRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.DELETE_MAP,
                            requestParams,
                            getRobotName(),
                            CommandIdResponse.class);
    }
}
