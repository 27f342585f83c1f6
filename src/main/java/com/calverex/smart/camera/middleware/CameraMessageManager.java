/*
 * Handles camera message operations, such as deleting, listing and classifying alarm messages,
 * fetching AI tags, cover images and motion days, and querying a service domain. Each one builds
 * API parameters and sends them through a CameraBusiness2 that getBusiness creates on first use. A
 * per-request listener turns the network result into the caller's callback. An alarm list takes
 * two steps: fetchAlarmMessages builds a JSON query and gets a storage secret, either cachedSecret
 * or a secret request. FetchAlarmCallback then sends the list request, and
 * MessageListResponseListener appends the secret to encrypted attachments. destroy releases the
 * business object, and the next call builds a new one.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.TimeZoneUtils;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.AITagBean;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.TimeZone;

public final class CameraMessageManager implements IThingCameraMessage {
    /**
     * This is null until getBusiness first runs, and null again after destroy.
     */
    public CameraBusiness2 business;
    /**
     * When this is non-empty, fetchAlarmMessages skips the secret request and hands this value
     * straight to FetchAlarmCallback.
     */
    public String cachedSecret;

    /**
     * This creates the business object lazily, so the methods here never reach a null business,
     * even after destroy.
     */
    public final CameraBusiness2 getBusiness() {
        if (this.business == null) {
            this.business = new CameraBusiness2();
        }
        return this.business;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void deleteMotionMessageList(List<String> ids, IThingResultCallback<Boolean> callback) {
        // Without a callback there is nowhere to deliver a result, so the call is only logged and
        // no request is sent.
        if (callback == null) {
            L.e("ThingCameraMessage", "deleteMotionMessageList callback is null");
            return;
        }
        // Null or empty ids are rejected with -1310 before any network call.
        if (ids == null || ids.isEmpty()) {
            callback.onError("-1310", "deleteMotionMessageList ids is empty");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The ids are joined with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c".
        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i));
            if (i != ids.size() - 1) {
                builder.append(",");
            }
        }
        CameraBusiness2 business = getBusiness();
        String ids2 = builder.toString();
        DeleteMessagesListener listener = new DeleteMessagesListener(callback);
        business.getClass();
        // The joined string goes to the remove API under "ids", and DeleteMessagesListener
        // delivers the Boolean result.
        business.asyncRequest(AiStreamLogger.createApiParamsWithOption("thing.m.msg.remove", "1.0", "ids", ids2, true), Boolean.class, listener);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void destroy() {
        CameraBusiness2 cameraBusiness2 = this.business;
        if (cameraBusiness2 != null) {
            cameraBusiness2.onDestroy();
            this.business = null;
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes, int offset, int limit, int msgType, boolean keepOrig, IThingResultCallback<List<CameraMessageBean>> callback) {
        // This overload passes null sourceIds, but it keeps the caller's msgType and keepOrig.
        fetchAlarmMessages(devId, startTime, endTime, msgCodes, null, offset, limit, msgType, keepOrig, callback);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void getLatestMessageImage(String devIds, IThingResultCallback<String> callback) {
        CameraBusiness2 business = getBusiness();
        CoverImageListener listener = new CoverImageListener(callback);
        business.getClass();
        business.asyncRequest(AiStreamLogger.createApiParams("thing.m.cover.get", "1.0", "devIds", devIds), String.class, listener);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void getMessageAITags(String devId, IThingResultCallback<List<AITagBean>> callback) {
        if (callback == null) {
            L.e("ThingCameraMessage", "queryAlarmDetectionClassify callback is null");
            return;
        }
        CameraBusiness2 business = getBusiness();
        AiTagsListener listener = new AiTagsListener(callback);
        business.getClass();
        // The tag list is requested as an array of AITagBean, which AiTagsListener passes on as an
        // ArrayList.
        business.asyncArrayList(AiStreamLogger.createApiParams("m.ipc.msg.algorithm.tag.get", "1.0", "devId", devId), AITagBean.class, listener);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void getVideoCheckServiceUrl(Business.ResultListener<JSONObject> listener) {
        CameraBusiness2 business = getBusiness();
        business.getClass();
        ThingApiParams params = new ApiParams("thing.m.app.domain.query", "3.0");
        params.putPostData("bizCode", "ipc_security_vas");
        params.setSessionRequire(true);
        business.asyncRequest(params, JSONObject.class, listener);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void queryAlarmDetectionClassify(String devId, IThingResultCallback<List<CameraMessageClassifyBean>> callback) {
        if (callback == null) {
            L.e("ThingCameraMessage", "queryAlarmDetectionClassify callback is null");
            return;
        }
        CameraBusiness2 business = getBusiness();
        ClassifyListener listener = new ClassifyListener(callback);
        business.getClass();
        business.asyncArrayList(AiStreamLogger.createApiParams("thing.m.ipc.msg.sort.tag.get", "1.0", "devId", devId), CameraMessageClassifyBean.class, listener);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void queryMotionDaysByMonth(String devId, int year, int month, String timeZone, String msgType, IThingResultCallback<List<String>> callback) {
        if (callback == null) {
            L.e("ThingCameraMessage", "queryMotionDaysByMonth callback is null");
            return;
        }
        // msgSrcId comes from the device bean looked up by devId, not from the devId argument
        // itself.
        DeviceBean device = DeviceBeanFinder.getDeviceBean(devId);
        JSONObject json = new JSONObject(false);
        json.put("msgSrcId", device.getDevId());
        // msgType is left out of the query when it is null or empty.
        if (!TextUtils.isEmpty(msgType)) {
            json.put("msgType", msgType);
        }
        // The time zone id is converted by TimeZoneUtils before it is sent.
        json.put("timeZone", TimeZoneUtils.getTimezoneGCMById(timeZone));
        // Year and month are joined with a hyphen and no zero padding, so month 3 gives "-3", not
        // "-03".
        json.put("month", year + "-" + month);
        CameraBusiness2 business = getBusiness();
        String body = json.toJSONString();
        MotionDaysListener listener = new MotionDaysListener(callback);
        business.getClass();
        // The query is sent as one JSON string under "json" to version 2.0 of the API, and the
        // reply is read as a JSONArray.
        business.asyncRequest(AiStreamLogger.createApiParams("thing.m.msg.days.by.json", "2.0", "json", body), JSONArray.class, listener);
    }

    /**
     * This is the shared path for every getAlarmDetectionMessageList overload. The query is built
     * first and is sent only once a secret is known.
     */
    public final void fetchAlarmMessages(String devId, final int startTime, final int endTime, final String[] msgCodes, final String[] sourceIds, final int offset, final int limit, final int msgType, final boolean keepOrig, final IThingResultCallback<List<CameraMessageBean>> callback) {
        if (callback == null) {
            L.e("ThingCameraMessage", "getAlarmDetectionMessageList callback is null");
            return;
        }
        final JSONObject params = AiStreamLogger.createJsonObject("msgSrcId", devId, false);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("msgType", msgType);
        params.put("limit", limit);
        params.put("keepOrig", keepOrig);
        params.put("offset", offset);
        // msgCodes and sourceIds are added only when they are non-null, so a null array leaves the
        // key out entirely.
        if (msgCodes != null) {
            params.put("msgCodes", msgCodes);
        }
        if (sourceIds != null) {
            params.put("sourceIds", sourceIds);
        }
        // The inner callback is built before the branch so that the cached path and the request
        // path both finish in the same list request.
        FetchAlarmCallback innerCallback = new FetchAlarmCallback(this, params, callback);
        // The storage secret is fetched once before the message list is requested
        if (TextUtils.isEmpty(this.cachedSecret)) {
            // On this path the list request starts only after CloudSecretCallback2 receives the
            // secret response, and the method returns at once.
            CameraBusiness2 business = getBusiness();
            CloudSecretCallback2 listener = new CloudSecretCallback2(this, innerCallback);
            business.getClass();
            business.asyncRequest(AiStreamLogger.createApiParams("thing.m.ipc.storage.secret.get", "1.0", "devId", devId), JSONObject.class, listener);
            return;
        }
        // With a cached secret the list request is started right away, on the caller's thread.
        innerCallback.onSuccess(this.cachedSecret);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes, String[] sourceIds, int offset, int limit, IThingResultCallback<List<CameraMessageBean>> callback) {
        // This overload fixes msgType to 4 and keepOrig to true.
        fetchAlarmMessages(devId, startTime, endTime, msgCodes, sourceIds, offset, limit, 4, true, callback);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void queryMotionDaysByMonth(String devId, int year, int month, IThingResultCallback<List<String>> callback) {
        // This overload uses the JVM's default time zone id and msgType "4".
        queryMotionDaysByMonth(devId, year, month, TimeZone.getDefault().getID(), "4", callback);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes, int offset, int limit, IThingResultCallback<List<CameraMessageBean>> callback) {
        // This overload passes no sourceIds, with msgType 4 and keepOrig true.
        fetchAlarmMessages(devId, startTime, endTime, msgCodes, null, offset, limit, 4, true, callback);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
    public final void queryMotionDaysByMonth(String devId, int year, int month, String timeZone, IThingResultCallback<List<String>> callback) {
        // This overload keeps the caller's time zone and uses msgType "4".
        queryMotionDaysByMonth(devId, year, month, timeZone, "4", callback);
    }

    /** Requests the alarm message list once the storage secret is known. */
    public static final class FetchAlarmCallback implements IThingResultCallback<String> {
        /**
         * The manager is held so that the list request goes through its current business object.
         */
        public final CameraMessageManager outer;
        /**
         * The query is built by fetchAlarmMessages and serialized only when the secret arrives.
         */
        public final JSONObject params;
        public final IThingResultCallback<List<CameraMessageBean>> callback;

        public FetchAlarmCallback(CameraMessageManager outer, JSONObject params, IThingResultCallback<List<CameraMessageBean>> callback) {
            this.outer = outer;
            this.params = params;
            this.callback = callback;
        }

        @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
        public final void onError(String code, String message) {
            callback.onError(code, message);
        }

        @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
        public final void onSuccess(String secret) {
            String secret2 = secret;
            // getBusiness is called again here because destroy may have cleared the business
            // object since the query was built.
            CameraBusiness2 business = outer.getBusiness();
            String body = params.toJSONString();
            MessageListResponseListener listener = new MessageListResponseListener(this, secret2);
            business.getClass();
            // This overload takes no result class; MessageListResponseListener casts the result to
            // JSONObject itself.
            business.asyncRequest(AiStreamLogger.createApiParams("thing.m.msg.list.by.json", "2.0", "json", body), listener);
        }
    }
}
