/*
 * Sends a MAP_STATUS get request and wraps the active map id, the operation map id and the raw
 * response in a MapStatus for a RequestCallbackWithResult<MapStatus>.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.MapStatus;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.map.MapStatusResponse;

public class GetMapStatusRobotCommand extends BaseResponseCommand<MapStatusResponse> {

    /**
     * No callback is given to the base class here. A callback matching the cast in onSuccess must
     * be set on the inherited field before a response arrives.
     */
    protected GetMapStatusRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.MAP_STATUS,
                            requestParams,
                            getRobotName(),
                            MapStatusResponse.class);
    }

    @Override
    public final void onSuccess(MapStatusResponse response) {
        ((RequestCallbackWithResult<MapStatus>) callback).onSuccess(new MapStatus(
                response.getActiveMapId(), response.getOperationMapId(), response.getRawResponse()));
    }
}
