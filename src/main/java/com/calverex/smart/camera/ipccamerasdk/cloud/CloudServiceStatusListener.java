/*
 * Maps the servedStatus field of the cloud-storage service query to a numeric status and reports
 * it as a CloudStatusBean. The statuses for "running" and "expire" need the device's cloud secret
 * first, so handleSuccess starts getCloudSecret with a ServiceStatusSecretCallback carrying the
 * status. Any other value, or a null body, is posted at once through CloudIntCallbackRunnable.
 * Failures go through a CloudCallbackDispatcher with the value 8.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudServiceStatusListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;
    /**
     * The device id the caller asked about. The secret request uses it even when the status query
     * itself went to an NVR or DVR parent.
     */
    public final String devId;

    public final void handleSuccess(JSONObject object) {
        boolean needSecret;
        int status;
        if (object != null) {
            String servedStatus = object.getString("servedStatus");
            needSecret = true;
            // For example, "expire" gives 10011 and a secret request, while "none" or a missing
            // field gives 10001 and no secret request.
            if ("running".equals(servedStatus)) {
                status = 10010;
            } else if ("expire".equals(servedStatus)) {
                status = 10011;
            } else {
                status = 10001;
                needSecret = false;
            }
        } else {
            status = 10001;
            needSecret = false;
        }
        // an existing service needs its secret before the status is reported
        if (needSecret) {
            camera.getCloudSecret(devId, new ServiceStatusSecretCallback(this, status));
            return;
        }
        camera.runOnMainThread(new CloudIntCallbackRunnable(status, 0, callback));
    }

    public final void handleFailure(BusinessResponse response) {
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 8));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        if (response != null) {
            // This error code is treated as an answer, not a failure: the callback succeeds with
            // status 10001, the same status as an unrecognised servedStatus.
            if (response.getErrorCode().equals("SERVED_NOT_EXISTED")) {
                callback.onSuccess(new CloudStatusBean(10001));
                return;
            }
            int parseInt;
            try {
                // Other codes pass through an int as in the secret listener, so a non-numeric code
                // becomes -1301.
                parseInt = Integer.parseInt(response.getErrorCode());
            } catch (Exception e) {
                e.printStackTrace();
                parseInt = -1301;
            }
            callback.onError("" + parseInt, "queryCloudStorageServiced onFailure");
        }
    }

    public static void postSuccess(IThingResultCallback callback, int status) {
        callback.onSuccess(new CloudStatusBean(status));
    }

    public CloudServiceStatusListener(ThingCloudCamera camera, IThingResultCallback callback, String devId) {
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
        handleSuccess((JSONObject) o);
    }
}
