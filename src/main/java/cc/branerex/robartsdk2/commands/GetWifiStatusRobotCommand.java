/*
 * Queries the robot's Wi-Fi state with a WIFI_STATUS GET request and hands a WIFIStatus to the
 * callback, which onSuccess casts to RequestCallbackWithResult<WIFIStatus>.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.WIFIConnectionStatus;
import cc.branerex.robartsdk2.datatypes.WIFIStatus;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.WIFIStatusResponse;

public class GetWifiStatusRobotCommand extends BaseResponseCommand<WIFIStatusResponse> {

    public GetWifiStatusRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.WIFI_STATUS, requestParams, getRobotName(), WIFIStatusResponse.class);
    }

    @Override
    public final void onSuccess(WIFIStatusResponse responseData) {
        // The status arrives as a string and is mapped to a WIFIConnectionStatus;
        // getWIFIConnectionStatusFromString decides what an unrecognised string yields.
        WIFIConnectionStatus status = WIFIConnectionStatus.getWIFIConnectionStatusFromString(
                responseData.getStatus());
        // SSID, RSSI, MAC and IP address are copied from the response without checks or
        // conversion, and the last constructor argument is null.
        WIFIStatus wifiStatus =
                new WIFIStatus(
                        status,
                        responseData.getSsid(),
                        responseData.getRssi(),
                        responseData.getMacAddress(),
                        responseData.getIpAddress(),
                        null
                );
        ((RequestCallbackWithResult<WIFIStatus>) callback).onSuccess(wifiStatus);
    }
}
