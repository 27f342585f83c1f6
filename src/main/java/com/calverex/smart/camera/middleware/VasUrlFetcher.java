/*
 * Finds page URLs for a camera's value-added services. fetchValueAddedServiceUrl checks the
 * parameters and chooses a cloud camera request by categoryCode. fetchInspectionDetailUrl requests
 * an inspection report URL. Results come back through AiBirdCloudListener or
 * RechargeResultListener. handleUrlResult is the shared check that AiBirdCloudListener calls.
 * Codes reported: -1310 for bad parameters or an unsupported category, -1360 when no cloud camera
 * can be created, -1301 for an unusable response.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCVAS;
import com.calverex.smart.android.camera.sdk.bean.CameraVASInspectionParams;
import com.calverex.smart.android.camera.sdk.bean.CameraVASParams;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera;
import com.calverex.smart.camera.utils.chaos.L;

public final class VasUrlFetcher implements IThingIPCVAS {
    @Override
    public final void fetchValueAddedServiceUrl(CameraVASParams params, OperationCallBack back) {
        // devId, categoryCode and spaceId must be non-empty; languageCode is not checked and is
        // passed on as it is.
        if (params != null && !TextUtils.isEmpty(params.devId) && !TextUtils.isEmpty(params.categoryCode) && !TextUtils.isEmpty(params.spaceId)) {
            StringBuilder logBuilder = new StringBuilder().append("fetchValueAddedServiceUrl,devId=").append(params.devId).append(",spaceId=").append(params.spaceId).append(",languageCode=").append(params.languageCode).append(",categoryCode=").append(params.categoryCode).append(",hybridType=");
            LogAppender.appendAndLog(logBuilder, params.hybridType, "ThingIPCVAS");
            // Category matching ignores case, so "AI_SERVICE" selects the same branch as
            // "ai_service".
            if (params.categoryCode.equalsIgnoreCase("security_cloud_service")) {
                String devId = params.devId;
                String spaceId = params.spaceId;
                String languageCode = params.languageCode;
                int hybridType = params.hybridType;
                Object extInfo = params.extInfo;
                // getCloud() may return null, and a new cloud camera is created for each call;
                // either missing object leads to -1360.
                IThingIPCCloud cloud = ThingIPCSdk.getCloud();
                IThingCloudCamera camera;
                if (cloud != null) {
                    camera = cloud.createCloudCamera();
                } else {
                    camera = null;
                }
                if (camera != null) {
                    // Cloud storage uses its own request without a category code; hybridType 2
                    // becomes the boolean flag, and the full hybridType goes to the listener for
                    // the later type check.
                    camera.getCloudStorageUrlConfig(hybridType == 2, spaceId, devId, "", languageCode, new RechargeResultListener(this, back, extInfo, hybridType));
                } else if (back != null) {
                    // Unlike -1310, this failure carries the caller's extInfo.
                    back.onFailure(0, 0, -1360, extInfo);
                }
            } else if (params.categoryCode.equalsIgnoreCase("ai_service")) {
                String devId = params.devId;
                String spaceId = params.spaceId;
                String categoryCode = params.categoryCode;
                String languageCode = params.languageCode;
                int hybridType = params.hybridType;
                Object extInfo = params.extInfo;
                IThingIPCCloud cloud = ThingIPCSdk.getCloud();
                IThingCloudCamera camera;
                if (cloud != null) {
                    camera = cloud.createCloudCamera();
                } else {
                    camera = null;
                }
                if (camera != null) {
                    // Only the "ai_service" branch uses AiBirdCloudListener; the other categories
                    // use RechargeResultListener.
                    camera.getValueAddServiceUrlConfig(hybridType == 2, "", categoryCode, spaceId, devId, "", languageCode, new AiBirdCloudListener(this, back, extInfo, hybridType));
                } else if (back != null) {
                    back.onFailure(0, 0, -1360, extInfo);
                }
            } else if (params.categoryCode.equalsIgnoreCase("traffic_service")) {
                String devId = params.devId;
                String spaceId = params.spaceId;
                String categoryCode = params.categoryCode;
                String languageCode = params.languageCode;
                int hybridType = params.hybridType;
                Object extInfo = params.extInfo;
                IThingIPCCloud cloud = ThingIPCSdk.getCloud();
                IThingCloudCamera camera;
                if (cloud != null) {
                    camera = cloud.createCloudCamera();
                } else {
                    camera = null;
                }
                if (camera != null) {
                    // Same request as "ai_service" except for the listener.
                    camera.getValueAddServiceUrlConfig(hybridType == 2, "", categoryCode, spaceId, devId, "", languageCode, new RechargeResultListener(this, back, extInfo, hybridType));
                } else if (back != null) {
                    back.onFailure(0, 0, -1360, extInfo);
                }
            } else if (params.categoryCode.equalsIgnoreCase("ai_inspection_service")) {
                String devId = params.devId;
                String spaceId = params.spaceId;
                String categoryCode = params.categoryCode;
                String languageCode = params.languageCode;
                int hybridType = params.hybridType;
                Object extInfo = params.extInfo;
                IThingIPCCloud cloud = ThingIPCSdk.getCloud();
                IThingCloudCamera camera;
                if (cloud != null) {
                    camera = cloud.createCloudCamera();
                } else {
                    camera = null;
                }
                if (camera != null) {
                    camera.getValueAddServiceUrlConfig(hybridType == 2, "", categoryCode, spaceId, devId, "", languageCode, new RechargeResultListener(this, back, extInfo, hybridType));
                } else if (back != null) {
                    back.onFailure(0, 0, -1360, extInfo);
                }
            } else {
                if (back != null) {
                    // An unsupported category reports -1310 with null extra info and then logs the
                    // category.
                    back.onFailure(0, 0, -1310, null);
                }
                L.e("ThingIPCVAS", "fetchValueAddedServiceUrl onFailure, categoryCode=" + params.categoryCode + "not support");
            }
        } else if (back != null) {
            // Reached when params is null or devId, categoryCode or spaceId is empty; extInfo is
            // not passed.
            back.onFailure(0, 0, -1310, null);
        }
    }


    @Override
    public final void fetchInspectionDetailUrl(CameraVASInspectionParams params, OperationCallBack back) {
        // Only devId and spaceId are required; reportId and time are passed on unchecked.
        if (params != null && !TextUtils.isEmpty(params.devId) && !TextUtils.isEmpty(params.spaceId)) {
            String devId = params.devId;
            String spaceId = params.spaceId;
            String languageCode = params.languageCode;
            int hybridType = params.hybridType;
            long time = params.time;
            String reportId = params.reportId;
            Object extInfo = params.extInfo;
            IThingIPCCloud cloud = ThingIPCSdk.getCloud();
            IThingCloudCamera camera;
            if (cloud != null) {
                camera = cloud.createCloudCamera();
            } else {
                camera = null;
            }
            if (camera != null) {
                // hybridType == 2 is the same flag that the service URL requests use.
                camera.getVideoCheckUrlConfig(reportId, time, hybridType == 2, spaceId, devId, "", languageCode, new RechargeResultListener(this, back, extInfo, hybridType));
            } else if (back != null) {
                back.onFailure(0, 0, -1360, extInfo);
            }
        } else if (back != null) {
            back.onFailure(0, 0, -1310, null);
        }
    }

    /**
     * Reports the URL only when the response's "type" equals the hybrid type that was requested.
     * For example, a request with 2 and a response of {"type":1,…} gets -1301. A missing "type" or
     * a null json throws and is caught, so it also gives -1301.
     */
    public static void handleUrlResult(VasUrlFetcher fetcher, int expectHybridType, JSONObject json, OperationCallBack back, Object target) {
        try {
            // getInteger returns an Integer, so a missing key gives a NullPointerException when it
            // is unboxed here.
            int resultHybridType = json.getInteger("type");
            String url = json.getString("url");
            if (expectHybridType != resultHybridType) {
                L.e("ThingIPCVAS", "onGetUrlSuccess fail,type=" + resultHybridType);
                if (back != null) {
                    back.onFailure(0, 0, -1301, target);
                    return;
                }
                return;
            }
            L.i("ThingIPCVAS", "onGetUrlSuccess success,type=" + resultHybridType + ",url=" + url);
            if (back != null) {
                // If the types match but "url" is absent, getString returns null and that null is
                // passed as a success.
                back.onSuccess(0, 0, url, target);
            }
        } catch (Exception e) {
            L.e("ThingIPCVAS", "onGetUrlSuccess fail, jsonObject get failure");
            if (back != null) {
                back.onFailure(0, 0, -1301, target);
            }
        }
    }
}
