/*
 * Handles the media-prefix query used for timeline info. Each entry of mediaStorageInfos becomes a
 * TimePieceBean. The whole response JSON is then handed to ThingCloudCamera.configCloudDataTags,
 * so the native camera is configured before the pieces are delivered through
 * AuthorityOperationCallback. The query comes either from getTimeLineInfoWithPrefix or from
 * TimeLineListener after a timeline request. Failures are posted as a CloudCallbackDispatcher with
 * the value 10.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

public final class MediaPrefixListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;
    public final String devId;

    public final void handleFailure(BusinessResponse response) {
        L.e("ThingCloudCamera", "getMediaPrefixs error");
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 10));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        // A null response falls back to the code "-1301".
        callback.onError(response != null ? response.getErrorCode() : "-1301", "getMediaPrefixs error");
    }

    public MediaPrefixListener(ThingCloudCamera camera, IThingResultCallback callback, String devId) {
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
        JSONObject object = (JSONObject) o;
        ArrayList list = new ArrayList<>();
        JSONArray jsonArr = object.getJSONArray("mediaStorageInfos");
        for (int i = 0; i < jsonArr.size(); i++) {
            JSONObject mediaJson = jsonArr.getJSONObject(i);
            TimePieceBean timePieceBean = new TimePieceBean();
            timePieceBean.setPrefix(mediaJson.getInteger("prefix"));
            timePieceBean.setStartTime(mediaJson.getInteger("startTime"));
            // The response names the end field stopTime; it is stored as the piece's end time.
            timePieceBean.setEndTime(mediaJson.getInteger("stopTime"));
            timePieceBean.setSegmentSize(mediaJson.getInteger("segmentSize"));
            list.add(timePieceBean);
        }
        // configCloudDataTags runs synchronously and calls the callback before returning. The
        // callback receives -1360 when the camera has not been created yet, and -2000 when the
        // native call yields an empty string.
        camera.configCloudDataTags(object.toJSONString(), new AuthorityOperationCallback(this, list));
    }
}
