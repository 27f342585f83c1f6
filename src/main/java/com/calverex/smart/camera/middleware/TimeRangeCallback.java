/*
 * Turns a cloud time-range query result into a TimeRangeBean list for an
 * ICloudCacheManagerCallback, keeping the list in CloudCacheManager.timeRanges.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

public final class TimeRangeCallback implements IThingResultCallback {

    /** Receives the time ranges or the error code. */
    public final ICloudCacheManagerCallback callback;

    public TimeRangeCallback(ICloudCacheManagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String str, String str2) {
        // The incoming code and message are dropped; the callback always gets 10110.
        callback.onError(10110);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject json = (JSONObject) obj;
        L.d("CameraCloudManager", "o  getTimeRange +++++ " + json);
        if (json.getInteger("totalCount").intValue() > 0) {
            // Clearing empties the old shared list in place before it is replaced, so any holder
            // of the previous reference also sees it emptied.
            CloudCacheManager.timeRanges.clear();
            ArrayList timeRanges = (ArrayList) (CloudCacheManager.timeRanges = JSON.parseArray(
                    json.getJSONArray("datas").toJSONString(), TimeRangeBean.class));
            callback.getMotionDetectionByTimeSlice(timeRanges);
        } else {
            // With totalCount 0 or below, the previously cached list is passed on unchanged rather
            // than an empty one.
            callback.getMotionDetectionByTimeSlice(CloudCacheManager.timeRanges);
        }
    }
}
