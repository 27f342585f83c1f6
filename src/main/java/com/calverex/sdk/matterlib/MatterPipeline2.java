/*
 * Sends a Matter command through a chain of pipelines, where each pipeline either sends the
 * request itself or passes the same command to nextPipeline, and the end of the chain reports
 * error 3027. A pipeline also passes the command on when its timeout listener fires after
 * TIMEOUT_MS. Before sending, the caller's map gets seq, spaceNodeId, vendorId and, for
 * sub-devices, both node ids, and is then wrapped under reqType and data. Subclasses decide
 * availability and transport through the abstract methods. Responses come back through
 * handleResult, which checks data.success and, for Wi-Fi Matter devices, rewrites payloadTLV
 * attributes into payload or code fields.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.ble.core.blemesh.LogHelper;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.NocChainInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Map;

/**
 * The order of the chain is set by whatever assigns nextPipeline on each instance; a null
 * nextPipeline marks the last pipeline.
 */
public abstract class MatterPipeline2 {

    public static final String TAG = "matter ThingPipeline";

    /**
     * Each pipeline schedules its own timer, so a chain of three pipelines that all time out can
     * take up to about thirty seconds before 3027 is reported.
     */
    public static final long TIMEOUT_MS = 10 * 1000;

    /**
     * Read once from the cache in the constructor and never refreshed; it is null if the device
     * was not cached at that moment.
     */
    public final ThingMatterDeviceBean matterDeviceBean;

    public MatterPipeline2 nextPipeline;

    public String devId;

    /**
     * Replaced on every publishCommand2 call, so a second command on the same instance overwrites
     * the callback of the first.
     */
    public IThingDataCallback<String> wrappedCallback;

    public MatterPipeline2(String devId) {
        this.devId = devId;
        this.matterDeviceBean = MatterDeviceCacheManager.getInstance()
                .getMatterDeviceBean(devId);
    }

    public void publishCommand2(String command, Map<String, Object> commands, IThingDataCallback<String> callback) {
        if (isAvailable()) {
            L.i(TAG, "publishCommand() called with: commands = [" + commands + "], pipeline = [" + getPipelineName() + "]");

            // A new scheduler is made per command, so the timeouts of separate calls run
            // independently.
            DelayedTaskScheduler scheduler = new DelayedTaskScheduler();
            scheduler.scheduleTimeout(TIMEOUT_MS);
            scheduler.setListener(new DelayedTaskScheduler.TimeoutListener() {
                @Override
                public void onTimeout() {
                    if (nextPipeline != null) {
                        // The original caller callback is passed on, not wrappedCallback, so the
                        // next pipeline builds its own wrapper and timer.
                        nextPipeline.publishCommand2(command, commands, callback);
                    } else {
                        if (callback != null) {
                            L.w(TAG, "The all pipeline unavailable");
                            callback.onError("3027", "The all pipeline unavailable.");
                        }
                    }
                }
            });

            // The wrapper must exist before sendRequest is called, because the subclass reports
            // its result through it.
            wrappedCallback = new TimeoutCallback(this, scheduler, command, commands, callback);

            // buildRequestJson writes into the caller's map, so a map passed on after a timeout
            // already holds these keys; put simply overwrites them on the next attempt.
            JSONObject data = buildRequestJson(command, commands);

            L.i(TAG, "publishCommand: [" + getPipelineName() + "] data = " + data);
            sendRequest(command, data, wrappedCallback);
        } else {
            StringBuilder builder = new StringBuilder("publishCommand: [").append(getPipelineName())
                    .append("] not available, nextPipeLine = ");
            LogHelper.appendAndLog(builder, nextPipeline != null ? nextPipeline.getPipelineName() : null, TAG);

            if (nextPipeline != null) {
                nextPipeline.publishCommand2(command, commands, callback);
            } else {
                if (callback != null) {
                    L.w(TAG, "The all pipeline unavailable. ");
                    callback.onError("3027", "The all pipeline unavailable");
                }
            }
        }
    }

    @NonNull
    public final JSONObject buildRequestJson(String command, Map<String, Object> commands) {

        if (ModuleBusiness.INSTANCE.isSubDevice(devId)) {
            // The Matter node id is sent as 16 hex digits, while nodeId is the string stored on
            // the device response bean; either can be null if the device is not cached.
            String matterNodeId = getMatterNodeId(devId);
            String nodeId = getNodeId(devId);

            commands.put("matterNodeId", matterNodeId);
            commands.put("nodeId", nodeId);
        }

        String seqString = MatterCommandUtils.getSeqString(devId);
        commands.put("seq", seqString);
        // Depends on which fabric the stored NOC chain belongs to; see getNocNodeId.
        commands.put("spaceNodeId", getNocNodeId(devId));
        commands.put("vendorId", ChipControllerManager.getCsaVid());

        //组装请求json代码
        JSONObject data = new JSONObject(false);
        // For example, reqType "read" with a map {a=1} yields
        // {"reqType":"read","data":{"a":1,"seq":...,"spaceNodeId":...,"vendorId":...}}.
        data.put("reqType", command);
        data.put("data", commands);
        return data;
    }

    public abstract boolean isAvailable();

    public abstract String getPipelineName();

    public abstract int getPipelineType();

    public abstract void sendRequest(String command, JSONObject commands, IThingDataCallback<String> wrappedCallback);

    /**
     * Falls back to the controller's own node id when no chain info is stored, when it fails to
     * parse, or when its fabricId equals the controller's fabric; only a chain from another fabric
     * supplies its own nodeId.
     */
    public final long getNocNodeId(String devId) {

        String keyNocChainInfo = KeyValueStore.getNocChainInfo(devId);
        long controllerNodeId = ChipControllerManager.getInstance().getNodeId();

        if (!TextUtils.isEmpty(keyNocChainInfo)) {
            NocChainInfo nocChainInfo;
            try {
                nocChainInfo = JSON.parseObject(keyNocChainInfo, NocChainInfo.class);
            } catch (RuntimeException e) {
                L.w(TAG, "parse NocChainInfo failed " + e);
                nocChainInfo = null;
            }
            if (nocChainInfo == null) {
                AiStreamLogger.logConcat("NocChainInfo is empty,devId is: ", devId, "matter ThingPipeline");
                return controllerNodeId;
            }

            long mainFabricId = ChipControllerManager.getInstance().getFabricId();
            L.i("matter ThingPipeline", "nocChainInfo.fabricId: " + nocChainInfo.fabricId + "  mainFabricId is: " + mainFabricId);

            if (nocChainInfo.fabricId == mainFabricId) {
                return controllerNodeId;
            } else {
                return nocChainInfo.nodeId;
            }
        } else {
            LogHelper.w("MatterKVUtils not contains ", devId, "matter ThingPipeline");
            return controllerNodeId;
        }
    }


    /**
     * An empty response or a missing data object returns without calling the callback at all, so
     * the caller is told nothing in those cases.
     */
    public final void handleResult(String response, IThingDataCallback<String> callback) {

        if (TextUtils.isEmpty(response)) {
            L.i(TAG, "dealResultData result is empty");
            return;
        }
        try {
            //重新组装结果后返回
            L.i(TAG, "dealResultData result: " + response);
            JSONObject data = JSON.parseObject(response).getJSONObject("data");
            if (data == null) {
                L.d(TAG, "dealResultData dataJson is null");
                return;
            }

            String command = data.getString("command");

            boolean isSuccess = data.getBooleanValue("success");

            if (isSuccess) {
                ModuleBusiness moduleBean = ModuleBusiness.INSTANCE;
                DeviceRespBean deviceRespBean = moduleBean.getDeviceRespBean(devId);
                if (deviceRespBean != null && moduleBean.isThingWifiMatter(deviceRespBean)) {
                    // A failure inside processAttributes is caught below and reported as 3999,
                    // even though the command itself succeeded.
                    response = processAttributes(response);
                }

                if (callback != null)
                    callback.onSuccess(response);

            } else {
                if (callback != null)
                    callback.onError("3999", "command error: " + command);
            }

        } catch (Throwable e) {
            L.w(TAG, "command error " + e);
            if (callback != null)
                callback.onError("3999", "command error " + e);
        }

    }

    /**
     * Rewrites attributes only when every entry carries payloadTLV; if any entry lacks it, the
     * original string is returned and the conversions already made on the parsed copy are
     * discarded.
     */
    public final String processAttributes(String response) {

        JSONObject responseJson = JSON.parseObject(response);
        JSONObject data = responseJson.getJSONObject("data");

        if ((data).containsKey("attributes")) {
            JSONArray attributes = data.getJSONArray("attributes");
            JSONArray array = new JSONArray();

            for (int i = 0; i < attributes.size(); i++) {
                JSONObject attributeObj = attributes.getJSONObject(i);

                if (attributeObj.containsKey("payloadTLV")) {
                    convertTlvToPayload(attributeObj);
                    array.add(attributeObj);
                } else {
                    return response;
                }

            }

            // Each converted attribute is added to the new array as the same object, so the array
            // holds the objects already changed by convertTlvToPayload.
            data.remove("attributes");
            data.put("attributes", array);
        }

        return responseJson.toJSONString();
    }

    public final void convertTlvToPayload(JSONObject attributeObj) {
        try {
            String payloadTLV = attributeObj.getString("payloadTLV");
            String json = ThingMatterController.INSTANCE.convertTLVToJson(payloadTLV);
            L.d(TAG, "convertTLVToJson: " + json);

            // Expects the converted JSON to hold an array under value then key 1; any other shape
            // throws and is caught, leaving the attribute unchanged.
            JSONArray jsonArray = JSON.parseObject(json).getJSONObject("value").getJSONArray("1");

            if (jsonArray.size() == 1) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                Map<String, Object> map = jsonObject;
                if (map.containsKey("0")) {
                    // A single element with key 0 is read as a status, taking code from
                    // element.0.1.0; otherwise its payload is element.1.2.
                    attributeObj.put("code", jsonObject.getJSONObject("0").getJSONObject("1").get("0"));
                } else {
                    attributeObj.put("payload", jsonObject.getJSONObject("1").get("2"));
                }
            } else {

                JSONArray array = new JSONArray();
                int index = 0;

                // For three elements whose 1.2 values are [], 5 and missing, the empty array and
                // the null are skipped, so payload becomes [5].
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    Object value = jsonObject1.getJSONObject("1").get("2");

                    if (value instanceof JSONArray && ((JSONArray) value).size() == 0) {
                        continue;
                    }

                    if (value != null) {
                        // index always equals the array size here, so add(index, value) appends.
                        array.add(index, value);
                        index++;
                    }
                }

                attributeObj.put("payload", array);
            }
            // payloadTLV is removed only after the branches complete, so a failure keeps the TLV on
            // the attribute; the error is only logged.
            attributeObj.remove("payloadTLV");
        } catch (Throwable e) {
            L.e(TAG, "convertTLVtoPayload: " + e);
        }
    }

    public static String getMatterNodeId(String devId) {

        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance()
                .getMatterDeviceBean(devId);
        if (matterDeviceBean != null) {
            // For nodeId 255 this gives "00000000000000ff"; a negative long is printed as its
            // 64-bit two's-complement hex.
            return String.format("%016x", matterDeviceBean.getNodeId());
        }

        return null;
    }

    /**
     * Returns the node id string held on the cached device response, or null if there is no bean
     * for devId.
     */
    public static String getNodeId(String devId) {
        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);

        if (deviceRespBean != null) {
            return deviceRespBean.getNodeId();
        }

        return null;
    }


}
