package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud storage cache of a camera, as its steps use it: the day list, secret and authority
 * fetched one after another (CloudDayListCallback, CloudSecretCallback, CloudAuthorityCallback; from
 * the service status answer, CloudRequestContext), the cached time ranges, and the status and error
 * codes the steps report to their ICloudCacheManagerCallback.
 */
public class CloudCacheManager {
    /** The error code of a service that is not served (the code the status step gives it). */
    public static final int NOT_SERVED = 10001;

    public static List dayList = new ArrayList();
    public static List cloudDayList = new ArrayList();
    public static List timeRanges = new ArrayList();

    /** The cloud storage requests; the steps name the service cloudBusiness or cloudService. */
    public CloudBusiness cloudBusiness = new CloudBusiness();
    public CloudBusiness cloudService = cloudBusiness;

    public String servedStatus;
    public String encryptKey;
    public String authority;
    public int status;
    public int errorCode;

    /** A step's status: not served, else the step's flag (1: the service has recordings, 0: none). */
    public static int buildStatus(CloudCacheManager manager, int flag) {
        return "unServed".equals(manager.servedStatus) ? NOT_SERVED : flag;
    }

    /** The error code of a step that ended, as its status. */
    public static int mapErrorCode(CloudCacheManager manager, int flag) {
        return buildStatus(manager, flag);
    }

    /** Reports a step's failure: the server's code, or with none the status the step set. */
    public void notifyFailure(String code, ICloudCacheManagerCallback callback) {
        callback.onError(codeOr(code, status));
    }

    /** Reports a step's failure: the server's code, or with none the error code the step set. */
    public void reportError(String code, ICloudCacheManagerCallback callback) {
        callback.onError(codeOr(code, errorCode));
    }

    private static int codeOr(String code, int fallback) {
        if (TextUtils.isEmpty(code)) {
            return fallback;
        }
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
