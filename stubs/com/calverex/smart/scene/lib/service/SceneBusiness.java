// Stand-in for the cloud IoT SDK's scene cloud requests (not published): running a scene in the cloud and the standard
// info of meshes. There is no cloud here: each answers through the listener's failure.
package com.calverex.smart.scene.lib.service;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import java.util.List;

public class SceneBusiness {
    public void executeScene(String sceneId, Business.ResultListener<Boolean> listener) { fail(listener, "executeScene"); }

    public void getStandardInfo(List<String> meshIds, Business.ResultListener<Boolean> listener) { fail(listener, "getStandardInfo"); }

    private static void fail(Business.ResultListener<Boolean> listener, String api) {
        BusinessResponse response = new BusinessResponse();
        response.errorCode = ThingHomeSdk.NO_CLOUD_CODE;
        response.errorMsg = ThingHomeSdk.NO_CLOUD_MESSAGE;
        listener.onFailure(response, null, api);
    }
}
