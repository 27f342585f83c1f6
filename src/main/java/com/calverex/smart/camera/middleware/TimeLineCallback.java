/*
 * Handles the cloud timeline result for one device. It replaces the time pieces shared on
 * CloudCacheManager and reports them to the caller. If there are pieces, it collects their
 * prefixes and asks the media API about them. If there are none, it builds a time slice from 0 and
 * queries the timeline again with an empty string.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

public final class TimeLineCallback implements IThingResultCallback<JSONArray> {
    public final CloudCacheManager cloudCacheManager;
    public final ICloudCacheManagerCallback callback;
    public final String devId;

    public TimeLineCallback(CloudCacheManager cloudCacheManager, ICloudCacheManagerCallback cloudCacheManagerCallback, String devId) {
        this.cloudCacheManager = cloudCacheManager;
        this.callback = cloudCacheManagerCallback;
        this.devId = devId;
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onError(String error, String message) {
        // Every failure is reduced to 10011; the original error code and message are discarded.
        this.callback.onError(10011);
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onSuccess(JSONArray timePieces) {
        // The previous shared list is cleared before the field is replaced, so anything still
        // holding the old list sees it empty.
        CloudCacheManager.timePieces.clear();
        ArrayList list = (ArrayList) (CloudCacheManager.timePieces = JSON.parseArray(timePieces.toJSONString(), TimePieceBean.class));
        // The caller gets the parsed pieces before any prefix request is made.
        this.callback.getTimePieceInfoByTimeSlice(list);
        L.d("CameraCloudManager", "o  getTimeLineInfo +++++ " + timePieces);
        if (CloudCacheManager.timePieces != null && CloudCacheManager.timePieces.size() > 0) {
            // The prefixes are rebuilt from scratch, one per piece in order.
            this.cloudCacheManager.prefixes.clear();
            for (int i = 0; i < CloudCacheManager.timePieces.size(); i++) {
                this.cloudCacheManager.prefixes.add(Integer.valueOf(CloudCacheManager.timePieces.get(i).getPrefix()));
            }
            CloudCacheManager cloudCacheManager = this.cloudCacheManager;
            // The prefixes go to the media API as a JSON array, so prefixes 3 and 7 become
            // "[3,7]", and the result comes back through PrefixResultCallback.
            cloudCacheManager.mediaApi.getMediaPrefixs(this.devId, JSON.toJSONString(cloudCacheManager.prefixes), new PrefixCallbackAdapter(new PrefixResultCallback(this)));
            return;
        }
        CloudCacheManager cloudCacheManager2 = this.cloudCacheManager;
        // This point is reached only when the parsed list is null or empty.
        cloudCacheManager2.timeSlice = CloudCacheManager.buildTimeSlice(cloudCacheManager2, 0);
        this.cloudCacheManager.queryTimeLine("", this.callback);
    }
}
