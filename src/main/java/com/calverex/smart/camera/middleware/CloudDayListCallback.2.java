package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.Collections;

/**
 * Callback for getting cloud day list
 */
public final class CloudDayListCallback implements IThingResultCallback {
    /**
     * Query context
     */
    public final CloudRequestContext query;

    /**
     * Constructor
     */
    public CloudDayListCallback(CloudRequestContext query) {
        this.query = query;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        query.cloudManager.reportError(errorCode, query.cacheCallback);
    }

    @Override
    public void onSuccess(Object result) {
        // Second step of the chain: cloud status, then day list, then the cloud secret.
        JSONArray clouddaylist = (JSONArray) result;
        // A null or empty day list is reported as an error and ends the chain.
        if (clouddaylist == null) {
            query.cloudManager.errorCode = CloudCacheManager.mapErrorCode(query.cloudManager, 0);
            query.cloudManager.reportError("", query.cacheCallback);
            return;
        }
        // The list is static and shared across instances, and is replaced, not merged.
        CloudCacheManager.cloudDayList.clear();
        CloudCacheManager.cloudDayList = JSON.f(CloudDayBean.class, clouddaylist.b());
        if (CloudCacheManager.cloudDayList != null && CloudCacheManager.cloudDayList.size() > 0) {
            // Days are sorted by CloudDayBean's natural order before the secret request.
            Collections.sort(CloudCacheManager.cloudDayList);
        } else {
            query.cloudManager.errorCode = CloudCacheManager.mapErrorCode(query.cloudManager, 0);
            query.cloudManager.reportError("", query.cacheCallback);
            return;
        }

        query.cloudManager.cloudService.getCloudSecret(query.device.getDevId(), new CloudSecretResultCallback(new CloudSecretCallback(this)));
    }
}
