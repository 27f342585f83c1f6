package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;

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
    /** The media prefix requests (TimeLineCallback) are the same cloud storage requests. */
    public CloudBusiness mediaApi = cloudBusiness;

    /** The time pieces of the last timeline answer, shared by all managers (TimeLineCallback). */
    public static List<TimePieceBean> timePieces = new ArrayList<>();
    /** The media prefixes of the cached time pieces, asked of mediaApi. */
    public final List<Integer> prefixes = new ArrayList<>();
    /** The start (seconds) of the timeline slice queried next. */
    public long timeSlice;

    public String servedStatus;
    public String encryptKey;
    public String authority;
    public int status;
    public int errorCode;

    /** A step's status: not served, else the step's flag (1: the service has recordings, 0: none). */
    public static int buildStatus(CloudCacheManager manager, int flag) {
        return "unServed".equals(manager.servedStatus) ? NOT_SERVED : flag;
    }

    /** A timeline slice that starts at the given second. */
    public static long buildTimeSlice(CloudCacheManager manager, int start) {
        return start;
    }

    /** Queries the timeline from the time slice to now; the answer goes to a TimeLineCallback. */
    public void queryTimeLine(String devId, ICloudCacheManagerCallback callback) {
        TimeLineCallback timeLine = new TimeLineCallback(this, callback, devId);
        cloudBusiness.getCloudTimeLine(devId, String.valueOf(timeSlice), String.valueOf(System.currentTimeMillis() / 1000), new Business.ResultListener<JSONArray>() {
            @Override
            public void onSuccess(BusinessResponse response, JSONArray answer, String api) {
                timeLine.onSuccess(answer);
            }

            @Override
            public void onFailure(BusinessResponse response, JSONArray answer, String api) {
                timeLine.onError(response != null ? response.getErrorCode() : null, api);
            }
        });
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
