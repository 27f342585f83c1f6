/*
 * Sends a MAIN_MAP_ID get request and reports the main map id from the MapIdResponse as an Integer
 * to a RequestCallbackWithResult<Integer>.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.map.MapIdResponse;

public class GetMainMapIdRobotCommand extends BaseResponseCommand<MapIdResponse> {

    /**
     * Passes null to the base class, so the inherited callback field must hold a
     * RequestCallbackWithResult<Integer> before onSuccess runs.
     */
    protected GetMainMapIdRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.MAIN_MAP_ID,
                            requestParams,
                            getRobotName(),
                            MapIdResponse.class);
    }

    @Override
    public final void onSuccess(MapIdResponse response) {
        Integer mainMapId = ((MapIdResponse) response).getMainMapId();
        // a missing main map id is reported as 0
        ((RequestCallbackWithResult<Integer>) callback).onSuccess(mainMapId != null ? mainMapId : Integer.valueOf(0));
    }
}
