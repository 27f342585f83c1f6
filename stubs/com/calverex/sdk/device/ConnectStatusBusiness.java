// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.ConnectStatusBusiness (not published): the cloud request that reports
// devices' connection status. There is no cloud here: it answers through the listener's failure.
package com.calverex.sdk.device;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class ConnectStatusBusiness {
    public void uploadConnectStatus(String devIds, Business.ResultListener<Boolean> listener) {
        BusinessResponse response = new BusinessResponse();
        response.errorCode = ThingHomeSdk.NO_CLOUD_CODE;
        response.errorMsg = ThingHomeSdk.NO_CLOUD_MESSAGE;
        listener.onFailure(response, null, "uploadConnectStatus");
    }
}
