/*
 * Wraps the camera cloud-storage endpoints as one method per call. Each method builds ApiParams
 * from an API name and version, adds post data, and passes it to the inherited asyncRequest or
 * asyncArrayList, which delivers the parsed JSONObject, JSONArray, Boolean or list to the
 * listener. The methods keep no instance state, so they can be called in any order; the only
 * values they share are the static API name fields. Four methods call the same URL-config endpoint
 * and differ in the path, category code and extra param fields they send, and in whether an empty
 * device id is left out.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

@Keep
public class CloudBusiness extends Business {
    private static String API_CLOUD_STORAGE_URL_GET = "thing.ia.app.domain.query";

    private static String API_CLOUD_STORAGE_SERVICED = "thing.customer.user.instance.served.get";

    private static String API_CLOUD_STORAGE_LOG = "m.ipc.storage.log";

    private static String API_MEDIA_STORAGE_COUNT_INFO = "thing.m.ipc.storage.info.day.count";

    private static String API_MEDIA_SECRET_INFO      = "thing.m.ipc.storage.secret.get";
    private static String API_MEDIA_SECRET_LIST      = "thing.m.ipc.storage.secret.get.list";

    private static String API_GET_STORAGE_AUTHORITY_GET = "thing.m.ipc.storage.read.authority.get";

    /**
     * Newer read-authority endpoint, used by getAuthorityGet with version 3.0; the unsuffixed name
     * above is used by getAuthorityGet1 with version 1.0.
     */
    private static String API_GET_STORAGE_AUTHORITY_GET_V3 = "m.ipc.storage.read.authority.get";

    private static String API_CLOUD_DATA_DELETE = "thing.m.storage.timerange.delete";
    private static String API_GET_MEDIA_PREFIXS = "thing.m.ipc.storage.prefixs.get";

    private static String API_CLOUD_DATA_DELETE_DAY  = "thing.m.storage.days.delete";

    private static final String API_CLOUD_DISK_PROPERTY_GET = "thing.m.cloud.disk.property.get";

    private static String API_GET_STORAGE_TIMELINE  = "m.ipc.storage.timeline.get";

    /**
     * Shared by both getTimeRange overloads, which differ in API version: 3.0 without aiCodes and
     * 4.0 with them.
     */
    private static String API_GET_STORAGE_TIMERANG = "m.ipc.storage.event.timerange.query";

    private static String API_ECM_CVAS_BASIC_URL_CONFIG_GET = "m.ecm.cvas.basic.url.config.get";

    private static final String API_CLOUD_AI_DETECT_CONFIG_GET = "m.ipc.storage.ai.detect.config.query";

    private static final String API_CLOUD_AI_DETECT_SWITCH_UPDATE = "m.ipc.storage.ai.detect.switch.update";

    private static final String API_CLOUD_AI_DETECT_EVENT_UPDATE = "m.ipc.storage.ai.detect.event.update";

    public void getTimeRange(String devId, String timeGT, String timeLT, int offset, int limit,
                             ResultListener<JSONObject> listener
    ){
        ApiParams apiParams = new ApiParams(API_GET_STORAGE_TIMERANG, "3.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeGT", timeGT);
        // timeLT and offset are passed to putStringAndInt together under those two keys; limit is
        // then added as an int.
        AiStreamLogger.putStringAndInt(apiParams, "timeLT", timeLT, offset, "offset");
        apiParams.putPostData("limit", limit);

        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void queryCloudStorageServiced(String instanceId, String clientId, ResultListener<JSONObject> listener){
        // Passes a null devId, so the call below leaves the devId key out.
        queryCloudStorageServiced(instanceId, null, clientId, listener);
    }

    public void queryCloudStorageServiced(String instanceId, String devId, String clientId, ResultListener<JSONObject> listener){
        ThingApiParams apiParams = new ApiParams(API_CLOUD_STORAGE_SERVICED, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("clientId", clientId);
        // TextUtils.isEmpty is true for both null and "", so either one omits the key instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(devId)) {
            apiParams.putPostData("devId", devId);
        }
        apiParams.putPostData("instanceId", instanceId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getTimeRange(String devId, String aiCodes, String timeGT, String timeLT, int offset, int limit, ResultListener<JSONObject> listener
    ){
        // Same fields as the 3.0 overload plus the aiCodes string, sent at version 4.0.
        ApiParams apiParams = new ApiParams(API_GET_STORAGE_TIMERANG, "4.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("aiCodes", aiCodes);
        apiParams.putPostData("timeGT", timeGT);
        AiStreamLogger.putStringAndInt(apiParams, "timeLT", timeLT, offset, "offset");
        apiParams.putPostData("limit", limit);

        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void deleteCloudData(String devId, long timeGT, long timeLT, String appTimeZone,
                                ResultListener<JSONObject> listener
    ) {
        // Sends the same post data as deleteCloudDataByDay; only the endpoint differs, timerange
        // delete here and days delete there. Both bounds go as longs next to the app time-zone
        // string.
        ThingApiParams apiParams = new ApiParams(API_CLOUD_DATA_DELETE, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeGT", timeGT);
        apiParams.putPostData("timeLT", timeLT);
        apiParams.putPostData("appTimeZone", appTimeZone);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getMediaPrefixs(String devId, String prefixs, ResultListener<JSONObject> listener
    ){
        ThingApiParams apiParams = new ApiParams(API_GET_MEDIA_PREFIXS, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("prefixs", prefixs);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void deleteCloudDataByDay(String devId, long timeGT, long timeLT,  String appTimeZone,
                                ResultListener<JSONObject> listener
                                ) {
        ThingApiParams apiParams = new ApiParams(API_CLOUD_DATA_DELETE_DAY, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeGT", timeGT);
        apiParams.putPostData("timeLT", timeLT);
        apiParams.putPostData("appTimeZone", appTimeZone);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getAIDetectConfig(String devId, ResultListener<JSONObject> listener) {
        // This method and the disk-property, AI-switch and AI-event calls build their params with
        // AiStreamLogger.createParams from the devId pair, not with new ApiParams.
        ApiParams apiParams = AiStreamLogger.createParams(API_CLOUD_AI_DETECT_CONFIG_GET, "1.0", "devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getAuthorityGet(String devId, String buckets, ResultListener<ArrayList<String>> listener){
        ThingApiParams apiParams = new ApiParams(API_GET_STORAGE_AUTHORITY_GET_V3, "3.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("buckets", buckets);
        // asyncArrayList parses the reply as a list of Strings; that list is what
        // AuthorityResultListener.onSuccess receives.
        asyncArrayList(apiParams, String.class, listener);
    }

    public void getAuthorityGet1(String devId, IThingResultCallback<JSONObject> callback){
        ThingApiParams apiParams = new ApiParams(API_GET_STORAGE_AUTHORITY_GET, "1.0");
        apiParams.putPostData("devId", devId);
        // Uses the older 1.0 endpoint and takes an IThingResultCallback, which
        // AuthorityCallbackWrapper adapts to the listener type asyncRequest expects.
        asyncRequest(apiParams, JSONObject.class, new AuthorityCallbackWrapper(callback));
    }

    public void getCloudDiskProperty(String devId, ResultListener<JSONObject>listener) {
        ApiParams apiParams = AiStreamLogger.createParams(API_CLOUD_DISK_PROPERTY_GET, "1.0", "devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getCloudSecret(String devId, ResultListener<JSONObject>listener) {
        ThingApiParams apiParams = new ApiParams(API_MEDIA_SECRET_INFO, "1.0");
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getCloudSecretsByUUID(String uuids, ResultListener<JSONArray>listener) {
        // All uuids travel as one string, and the reply is parsed as an array rather than an
        // object.
        ApiParams apiParams = new ApiParams(API_MEDIA_SECRET_LIST, "2.0");
        apiParams.putPostData("uuids", uuids);
        asyncRequest(apiParams, JSONArray.class, listener);
    }

    public void getCloudStorageUrl(ResultListener<ArrayList<CloudUrlBean>> listener) {
        ThingApiParams apiParams = new ApiParams(API_CLOUD_STORAGE_URL_GET, "1.0");
       apiParams.putPostData("bizCode", "cloud_camera_store");
        apiParams.setSessionRequire(true);
        // The reply is parsed into a list of CloudUrlBean; only the fixed bizCode is sent, with no
        // device id.
        asyncArrayList(apiParams, CloudUrlBean.class, listener);
    }

    public void updateAIDetectSwitch(String devId, boolean enabled, ResultListener<Boolean> listener) {
        ApiParams apiParams = AiStreamLogger.createParams(API_CLOUD_AI_DETECT_SWITCH_UPDATE, "1.0", "devId", devId);
        // The boolean travels as an int: true sends 1 and false sends 0.
        apiParams.putPostData("switchState", enabled ? 1 : 0);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void updateAIDetectEventState(String devId, String eventMasks, int eventState, ResultListener<Boolean> listener){
        ApiParams apiParams = AiStreamLogger.createParams(API_CLOUD_AI_DETECT_EVENT_UPDATE, "1.0", "devId", devId);
        // eventMasks is sent under the aiCode key and eventState under enableState, both through
        // putStringAndInt.
        AiStreamLogger.putStringAndInt(apiParams, "aiCode", eventMasks, eventState, "enableState");
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void queryCloudMediaCount(String devId, String timeZone, ResultListener<JSONArray> listener
    ){
        ThingApiParams apiParams = new ApiParams(API_MEDIA_STORAGE_COUNT_INFO, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeZone", timeZone);
        asyncRequest(apiParams, JSONArray.class, listener);
    }

    public void getCloudTimeLine(String devId, String startTime, String endTime, ResultListener<JSONArray> listener
    ) {
        // startTime and endTime are sent under the timeGT and timeLT keys, at version 2.0.
        ThingApiParams apiParams = new ApiParams(API_GET_STORAGE_TIMELINE, "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeGT", startTime);
        apiParams.putPostData("timeLT", endTime);

        asyncRequest(apiParams, JSONArray.class, listener);
    }

    /**
     * path, categoryCode, isSupportMini and homeId are always put; deviceId and utmRtid are put
     * only when non-empty.
     */
    public void getCloudStorageUrlConfig(String path, String categoryCode, boolean isSupportMini,
                                         String homeId, String deviceId,
                                         String utmRtid, String lang,
                                         ResultListener<JSONObject> listener){
        ThingApiParams apiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("path", path);
        apiParams.putPostData("isSupportMini", isSupportMini);
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("categoryCode", categoryCode);
        if (!TextUtils.isEmpty(deviceId)) {
            apiParams.putPostData("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(utmRtid)) {
            apiParams.putPostData("utmRtid", utmRtid);
        }

        // param goes out as a JSON string, not a nested object. fastjson's JSONObject(false) is
        // backed by an unordered map, so with lang "en" the text holds "lang":"en" and
        // "bizOwner":"ipc" in no fixed order.
        JSONObject param = new JSONObject(false);
        param.put("lang", lang);
        param.put("bizOwner", "ipc");
        apiParams.putPostData("param", param.toJSONString());
        // Unlike most calls in this class, no response class is given here.
        asyncRequest(apiParams, listener);

    }


    /**
     * log must be JSON text holding devId, url, failType, costTime and failMsg; a missing key
     * makes getString return null for that field.
     */
    public void uploadCloudStorageLog(String log) {
        try {
            JSONObject jsonObject = JSON.parseObject(log);
            ApiParams apiParams = new ApiParams(API_CLOUD_STORAGE_LOG, "1.0");
            apiParams.setSessionRequire(true);
            apiParams.putPostData("devId", jsonObject.getString("devId"));
            apiParams.putPostData("url", jsonObject.getString("url"));
            apiParams.putPostData("failType", jsonObject.getString("failType"));
            apiParams.putPostData("costTime", jsonObject.getString("costTime"));
            apiParams.putPostData("failMsg", jsonObject.getString("failMsg"));
            // No listener is passed, so the Boolean result is not handed to any caller.
            asyncRequest(apiParams, Boolean.class, null);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fixes path to "" and categoryCode to "traffic_service"; unlike getCloudStorageUrlConfig,
     * deviceId is put even when empty.
     */
    public void getDataRechargeServiceUrlConfig(boolean isSupportMini,
                                         String homeId, String deviceId,
                                         String utmRtid, String lang,
                                         ResultListener<JSONObject> listener){
        ThingApiParams apiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("path", "");
        apiParams.putPostData("isSupportMini", isSupportMini);
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("categoryCode", "traffic_service");
        apiParams.putPostData("deviceId", deviceId);
        if (!TextUtils.isEmpty(utmRtid)) {
            apiParams.putPostData("utmRtid", utmRtid);
        }

        JSONObject param = new JSONObject(false);
        param.put("lang", lang);
        param.put("bizOwner", "ipc");
        apiParams.putPostData("param", param.toJSONString());
        asyncRequest(apiParams, listener);

    }

    /**
     * Fixes the mini-program path and sends an empty category code; param also carries reportId,
     * activeTime and devId besides lang and bizOwner.
     */
    public void getVideoCheckUrlConfig(String reportId, long recoveryStartTimeUnixSecond,
                                       boolean isSupportMini,
                                       String homeId, String deviceId,
                                       String utmRtid, String lang,
                                       ResultListener<JSONObject> listener){
        ThingApiParams apiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("path", "pages/aiInspection/reportDetails/index");
        apiParams.putPostData("isSupportMini", isSupportMini);
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("categoryCode", "");
        apiParams.putPostData("deviceId", deviceId);
        if (!TextUtils.isEmpty(utmRtid)) {
            apiParams.putPostData("utmRtid", utmRtid);
        }

        JSONObject param = new JSONObject(false);
        param.put("lang", lang);
        param.put("bizOwner", "ipc");
        param.put("reportId", reportId);
        // The seconds value is stored unchanged under activeTime.
        param.put("activeTime", recoveryStartTimeUnixSecond);
        param.put("devId", deviceId);
        apiParams.putPostData("param", param.toJSONString());
        asyncRequest(apiParams, listener);

    }

    /**
     * Same request as getDataRechargeServiceUrlConfig except that categoryCode is
     * "ai_inspection_service".
     */
    public void getVideoCheckServiceUrlConfig(boolean isSupportMini,
                                               String homeId, String deviceId,
                                               String utmRtid, String lang,
                                               ResultListener<JSONObject> listener){
        ThingApiParams apiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("path", "");
        apiParams.putPostData("isSupportMini", isSupportMini);
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("categoryCode", "ai_inspection_service");
        apiParams.putPostData("deviceId", deviceId);
        if (!TextUtils.isEmpty(utmRtid)) {
            apiParams.putPostData("utmRtid", utmRtid);
        }

        JSONObject param = new JSONObject(false);
        param.put("lang", lang);
        param.put("bizOwner", "ipc");
        apiParams.putPostData("param", param.toJSONString());
        asyncRequest(apiParams, listener);

    }
}
