/*
 * Handles the cloud timeline response for ThingCloudCamera.getTimeLineInfo in two stages. First
 * the JSON array is parsed into TimePieceBean pieces. When there are any, their prefixes are sent
 * to getMediaPrefixs with a MediaPrefixResultListener that holds the pieces; without pieces, the
 * list goes straight to the callback on the main thread. Failures are logged and posted as a
 * CloudCallbackDispatcher with the value 3.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class TimeLineListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;
    public final String devId;

    public final void handleFailure(BusinessResponse response) {
        L.e("ThingCloudCamera", "getCloudTimeLine error");
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 3));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        // A null response falls back to the code "-1301".
        callback.onError(response != null ? response.getErrorCode() : "-1301", "getTimeLineInfo error");
    }

    public TimeLineListener(ThingCloudCamera camera, IThingResultCallback callback, String devId) {
        this.camera = camera;
        this.callback = callback;
        this.devId = devId;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        JSONArray json = (JSONArray) o;
        List list = JSON.parseArray(json.toJSONString(), TimePieceBean.class);
        L.d("ThingCloudCamera", "o  getTimeLineInfo +++++ " + json);
        if (list != null && list.size() > 0) {
            // collect the prefixes of all pieces to query their media storage info
            ArrayList prefixes = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                prefixes.add(Integer.valueOf(((TimePieceBean) list.get(i)).getPrefix()));
            }
            // mCameraBusiness is read directly here; getTimeLineInfo created it through
            // getCameraBusiness before sending the timeline request. Prefixes such as 3 and 7
            // travel as the string "[3,7]".
            camera.mCameraBusiness.getMediaPrefixs(devId, JSON.toJSONString(prefixes), new MediaPrefixResultListener(this, list));
            return;
        }
        // A null or empty parse result is delivered as it is, on the main thread.
        camera.runOnMainThread(() -> callback.onSuccess(list));
    }
}
