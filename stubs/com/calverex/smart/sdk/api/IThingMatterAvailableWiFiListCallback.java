// Stand-in for com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback of the cloud IoT SDK (not published): the Wi-Fi networks a Matter device sees, or the error.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.WiFiScanResult;
import java.util.List;

public interface IThingMatterAvailableWiFiListCallback {
    void onMatterDeviceAvailableWiFiList(List<WiFiScanResult> wifiList);
    void onError(String errorCode, String errorMsg);
}
