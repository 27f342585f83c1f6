/*
 * Performs the same conversion as the motion-detection listener, for the getMotionDetectionInfo
 * overload that carries an extra string argument. Results go through CloudListCallbackRunnable
 * with the value 2, and failures through CloudCallbackDispatcher with the value 9. Time ranges are
 * parsed from datas into TimeRangeBean objects and posted on the main thread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class MotionDetectionWithSourceListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleSuccess(JSONObject object) {
        // A totalCount of 0 delivers null instead of an empty list.
        ArrayList list = object.getInteger("totalCount").intValue() > 0 ? (ArrayList) JSON.parseArray(object.getJSONArray("datas").toJSONString(), TimeRangeBean.class)
                : null;
        camera.runOnMainThread(new CloudListCallbackRunnable(callback, list, 2));
    }

    public final void handleFailure(BusinessResponse response) {
        // The log and error text match the other motion-detection listener, so the log line alone
        // does not show which overload failed.
        L.e("ThingCloudCamera", "getMotionDetectionInfo error");
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 9));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        callback.onError(response != null ? response.getErrorCode() : "-1301", "getMotionDetectionInfo error");
    }

    public static void postSuccess(IThingResultCallback callback, List list) {
        callback.onSuccess(list);
    }

    public MotionDetectionWithSourceListener(ThingCloudCamera camera, IThingResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        handleSuccess((JSONObject) o);
    }
}
