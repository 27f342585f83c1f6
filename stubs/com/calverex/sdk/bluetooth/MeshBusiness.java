// Stand-in for com.calverex.sdk.bluetooth.MeshBusiness of the cloud IoT SDK (not published): the cloud request
// that creates a BLE mesh for a home. There is no cloud here: it answers through the listener's failure.
package com.calverex.sdk.bluetooth;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.BleMeshBean;

public class MeshBusiness {
    public void createMesh(long gid, Business.ResultListener<BleMeshBean> listener) {
        BusinessResponse response = new BusinessResponse();
        response.errorCode = ThingHomeSdk.NO_CLOUD_CODE;
        response.errorMsg = ThingHomeSdk.NO_CLOUD_MESSAGE;
        listener.onFailure(response, null, "createMesh");
    }
}
