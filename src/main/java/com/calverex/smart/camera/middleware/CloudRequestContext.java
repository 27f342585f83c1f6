/*
 * Callback for a cloud service-status request on one device. It writes its findings into the
 * shared CloudCacheManager and then starts the next request. Errors and null or empty replies go
 * to the manager's reportError with the cache callback. A non-empty reply stores servedStatus and
 * starts a cloud media-count query, whose answer is handled by a CloudDayListCallback built on
 * this same context.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.ipccamerasdk.cloud.AuthorityCallbackWrapper;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.TimeZone;

/**
 * Context for cloud request operations
 */
public final class CloudRequestContext implements IThingResultCallback {
    /**
     * Cloud cache manager instance
     */
    public final CloudCacheManager cloudManager;
    /**
     * Callback for cloud cache operations
     */
    public final ICloudCacheManagerCallback cacheCallback;
    /**
     * Device bean for the request
     */
    public final DeviceBean device;

    /**
     * Constructor
     */
    public CloudRequestContext(CloudCacheManager cloudManager, ICloudCacheManagerCallback cacheCallback, DeviceBean device) {
        this.cloudManager = cloudManager;
        this.cacheCallback = cacheCallback;
        this.device = device;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        cloudManager.reportError(errorCode, cacheCallback);
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a JSONObject throws ClassCastException here; null passes the cast
        // and is handled below.
        JSONObject o = (JSONObject) result;
        L.d("CameraCloudManager", " o " + o);
        if (o == null) {
            // Null and empty replies both set error code 10001 and report with an empty code
            // string. Only an empty reply also sets the status to "unServed".
            cloudManager.errorCode = 10001;
            cloudManager.reportError("", cacheCallback);
            return;
        } else if (o.isEmpty()) {
            cloudManager.servedStatus = "unServed";
            cloudManager.errorCode = 10001;
            cloudManager.reportError("", cacheCallback);
            return;
        }

        cloudManager.servedStatus = o.getString("servedStatus");
        // The query sends the device id and the ID of the default time zone, such as
        // "Europe/Paris".
        cloudManager.cloudService.queryCloudMediaCount(device.getDevId(), TimeZone.getDefault().getID(), new AuthorityCallbackWrapper(new CloudDayListCallback(this)));
    }
}
