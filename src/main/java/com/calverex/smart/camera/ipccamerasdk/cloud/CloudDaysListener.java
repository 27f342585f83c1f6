/*
 * Turns the response to ThingCloudCamera.getCloudDays, a JSON array, into a list of CloudDayBean
 * and delivers it to the caller's callback on the main thread through CloudListCallbackRunnable
 * with the value 0. Failures are logged with the network layer's message text and posted as a
 * CloudCallbackDispatcher with the value 1. postError falls back to "-1301" when there is no
 * response.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorts the days before delivery. A null array is delivered as an empty list.
 */
public final class CloudDaysListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleSuccess(JSONArray array) {
        if (array != null) {
            // If fastjson returns null here, that null is passed on rather than an empty list.
            ArrayList list = (ArrayList) JSON.parseArray(array.toJSONString(), CloudDayBean.class);
            if (list != null && list.size() > 0) {
                // Sorting uses CloudDayBean's natural order, so the bean must implement
                // Comparable; an empty list skips the call.
                Collections.sort(list);
            }
            camera.runOnMainThread(new CloudListCallbackRunnable(callback, list, 0));
        } else {
            camera.runOnMainThread(new CloudListCallbackRunnable(callback, new ArrayList(), 0));
        }
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        callback.onError(response != null ? response.getErrorCode() : "-1301", "getCloudDays error");
    }

    public final void handleFailure(BusinessResponse response, String s) {
        // s is the third argument of onFailure and is prefixed to the log line.
        L.e("ThingCloudCamera", s + " getCloudDays failed");
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 1));
    }

    public static void postSuccess(IThingResultCallback callback, List list) {
        callback.onSuccess(list);
    }

    public CloudDaysListener(ThingCloudCamera camera, IThingResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response, s);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        handleSuccess((JSONArray) o);
    }
}
