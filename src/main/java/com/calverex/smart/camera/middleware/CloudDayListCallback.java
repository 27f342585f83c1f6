/*
 * First step of a callback chain: the day list comes in here, CloudSecretCallback then fetches the
 * encryption key, and CloudAuthorityCallback fetches the authority. There are two modes. The
 * three-argument constructor leaves query null and uses the legacy branches; the query-context
 * constructor routes results to onQuerySuccess and reportError. Parsed lists are written to static
 * fields on CloudCacheManager, so every instance shares them. A non-empty, sorted list is what
 * starts the secret request.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.camera.ipccamerasdk.cloud.AuthorityCallbackWrapper;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.Collections;

public final class CloudDayListCallback implements IThingResultCallback {
    public final ICloudCacheManagerCallback callback;
    public final String cloudId;
    public final CloudCacheManager manager;

    /**
     * Query context
     */
    public final CloudRequestContext query;

    /**
     * Legacy mode: query stays null, so onError and onSuccess take their non-query branches.
     */
    public CloudDayListCallback(CloudCacheManager manager, ICloudCacheManagerCallback callback, String cloudId) {
        this.manager = manager;
        this.callback = callback;
        this.cloudId = cloudId;
        this.query = null;
    }

    /**
     * Constructor
     */
    public CloudDayListCallback(CloudRequestContext query) {
        // The later steps read the manager, callback and cloud id, which the query context holds.
        this.query = query;
        this.manager = query.cloudManager;
        this.callback = query.cacheCallback;
        this.cloudId = query.device.getDevId();
    }

    @Override
    public final void onError(String code, String message) {
        // In query mode the server error code goes to reportError unchanged; the legacy branch
        // below replaces it with 10010.
        if (query != null) {
            query.cloudManager.reportError(code, query.cacheCallback);
            return;
        }
        L.d("CameraCloudManager", "  Throwable   ++ ++++" + code);
        this.callback.onError(10010);
    }

    @Override
    public final void onSuccess(Object o) {
        if (query != null) {
            onQuerySuccess(o);
            return;
        }
        JSONArray json = (JSONArray) o;
        // The old list object is emptied before the field is replaced, so any holder of the
        // previous reference sees an empty list.
        CloudCacheManager.dayList.clear();
        // A round trip through JSON text turns the untyped JSONArray into CloudDayBean objects.
        CloudCacheManager.dayList = JSON.parseArray(json.toJSONString(), CloudDayBean.class);
        // A null or empty list skips the secret request: the status is rebuilt with 0 and failure
        // is reported with an empty code.
        if (CloudCacheManager.dayList != null && CloudCacheManager.dayList.size() > 0) {
            // Sorted by CloudDayBean's natural ordering before the callback receives it.
            Collections.sort(CloudCacheManager.dayList);
            this.callback.getCloudDayList(CloudCacheManager.dayList);
            // Passing this lets CloudSecretCallback reach the manager, callback and cloud id for
            // the next step.
            this.manager.cloudBusiness.getCloudSecret(this.cloudId, new AuthorityCallbackWrapper(new CloudSecretCallback(this)));
            return;
        }
        this.manager.status = CloudCacheManager.buildStatus(this.manager, 0);
        this.manager.notifyFailure("", this.callback);
    }

    /**
     * Query-mode success: a null array or an empty parsed list sets errorCode from mapErrorCode(…,
     * 0) and reports an empty code; otherwise the sorted list is kept and the secret request
     * follows.
     */
    public void onQuerySuccess(Object result) {
        JSONArray clouddaylist = (JSONArray) result;
        if (clouddaylist == null) {
            query.cloudManager.errorCode = CloudCacheManager.mapErrorCode(query.cloudManager, 0);
            query.cloudManager.reportError("", query.cacheCallback);
            return;
        }
        CloudCacheManager.cloudDayList.clear();
        CloudCacheManager.cloudDayList = JSON.parseArray(clouddaylist.toJSONString(), CloudDayBean.class);
        if (CloudCacheManager.cloudDayList != null && CloudCacheManager.cloudDayList.size() > 0) {
            Collections.sort(CloudCacheManager.cloudDayList);
        } else {
            query.cloudManager.errorCode = CloudCacheManager.mapErrorCode(query.cloudManager, 0);
            query.cloudManager.reportError("", query.cacheCallback);
            return;
        }

        // This mode requests the secret through cloudService with the device id from the query,
        // while the legacy branch uses cloudBusiness and cloudId.
        query.cloudManager.cloudService.getCloudSecret(query.device.getDevId(), new AuthorityCallbackWrapper(new CloudSecretCallback(this)));
    }
}
