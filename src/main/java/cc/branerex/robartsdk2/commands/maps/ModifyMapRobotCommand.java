/*
 * Sends a MODIFY_MAP set request for the robot named by getRobotName(), using the parameters held
 * in requestParams, and expects a CommandIdResponse. The response is handled by BaseCommandWithId,
 * since only createRequest is overridden here.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

/*
 * Modify the map
 */
public class ModifyMapRobotCommand extends BaseCommandWithId {
    public ModifyMapRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return super.buildRequest(SDKSetRequestType.MODIFY_MAP,
                                  requestParams,
                                  getRobotName(),
                                  CommandIdResponse.class);
    }

}
