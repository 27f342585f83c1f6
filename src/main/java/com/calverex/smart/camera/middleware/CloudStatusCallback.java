/*
 * Handles a cloud status response and reaches the manager and cache callback through
 * request.parent.context. On success it stores the authority JSON string, builds the status from 1
 * and reports it. A null payload sets status 10101 and reports failure.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudStatusCallback implements IThingResultCallback {
    public final CloudStatusRequest request;

    public CloudStatusCallback(CloudStatusRequest request) {
        this.request = request;
    }

    @Override
    public final void onError(String code, String message) {
        // The server error code is passed through unchanged.
        this.request.parent.context.cloudManager.notifyFailure(code, this.request.parent.context.cacheCallback);
    }

    @Override
    public final void onSuccess(Object o) {
        JSONObject json = (JSONObject) o;
        if (json == null) {
            // Uses the fixed value 10101 rather than buildStatus.
            this.request.parent.context.cloudManager.status = 10101;
            this.request.parent.context.cloudManager.notifyFailure("", this.request.parent.context.cacheCallback);
            return;
        }
        this.request.parent.context.cloudManager.authority = json.toJSONString();
        // The status is assigned before the callback, which receives this same field.
        this.request.parent.context.cloudManager.status = CloudCacheManager.buildStatus(this.request.parent.context.cloudManager, 1);
        this.request.parent.context.cacheCallback.getCloudStatusSuccess(this.request.parent.context.cloudManager.status);
    }
}
