/*
 * Reports whether the robot is localized. It reads the MAP_STATUS and compares the active map id
 * with the operation map id, and the callback receives true only when Objects.equals finds the two
 * equal.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapStatusResponse;

import java.util.Objects;

/*
 * Check if the robot is localized
 */
public class IsLocalizedRobotCommand extends BaseResponseCommand<MapStatusResponse> {

    /**
     * Passes null as the callback, so a RequestCallbackWithResult of Boolean must be in place
     * before onSuccess runs.
     */
    protected IsLocalizedRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return super.buildRequest(SDKGetRequestType.MAP_STATUS,
                                  requestParams,
                                  getRobotName(),
                                  MapStatusResponse.class);
    }

    @Override
    public final void onSuccess(MapStatusResponse data) {
        // Objects.equals treats two nulls as equal. Ids 4 and 4 give true, 4 and 7 give false,
        // null and null give true, and a single null gives false.
        MapStatusResponse mapStatusResponse = (MapStatusResponse) data;
        ((RequestCallbackWithResult<Boolean>) callback).onSuccess(
                Objects.equals(mapStatusResponse.getActiveMapId(), mapStatusResponse.getOperationMapId()));
    }
}
