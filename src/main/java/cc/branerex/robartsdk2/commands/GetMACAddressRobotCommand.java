/*
 * Asks the robot for its WiFi status and hands only the MAC address from the answer to the
 * caller's result callback. createRequest names the WIFI_STATUS request and the WIFIStatusResponse
 * class that the reply is read into. onSuccess then builds a full WIFIStatus and passes on one of
 * its fields.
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

public class GetMACAddressRobotCommand extends BaseResponseCommand<WIFIStatusResponse> {

    public GetMACAddressRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.WIFI_STATUS,
                requestParams,
                getRobotName(),
                WIFIStatusResponse.class);
    }

    @Override
    public final void onSuccess(WIFIStatusResponse wifiStatusResponse) {
        // The status string is parsed into a WIFIConnectionStatus first because WIFIStatus takes
        // the parsed value. SSID, RSSI and IP address are filled in as well, yet only
        // getMacAddress of the built object reaches the callback.
        WIFIConnectionStatus dataStatus = WIFIConnectionStatus
                .getWIFIConnectionStatusFromString(wifiStatusResponse.getStatus());
        WIFIStatus wifiStatus = new WIFIStatus(dataStatus,
                wifiStatusResponse.getSsid(),
                wifiStatusResponse.getRssi(),
                wifiStatusResponse.getMacAddress(),
                wifiStatusResponse.getIpAddress(),
                null);
        ((RequestCallbackWithResult) callback).onSuccess(wifiStatus.getMacAddress());
    }
}
