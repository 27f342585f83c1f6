/*
 * Reads Matter attributes from a device by publishing read commands through the inherited
 * pipeline. queryAttributeBasicInfo splits the basic info attribute list into groups, then
 * publishNextCommandInPipeline sends one group at a time, starting the next only after the
 * previous reply or error, and collects the attributes in attributeBuffer. processResult turns
 * that buffer into a ThingMatterAttributeBasicInfo once every group has been tried. The shared
 * index, buffer and callback allow only one basic info query at a time. queryMatterAttributes
 * sends a single small read and returns the raw attributes array as a string.
 */
package com.calverex.sdk.matterlib;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.presenter.BaseMatterPipelinePresenter;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterOperation;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;

import java.util.List;

public class MatterAttributeOperation extends BaseMatterPipelinePresenter implements IThingMatterOperation {

    public static final String TAG = "ThingMatterOperation";
    /**
     * Collects attributes from every group; it is cleared at the start of each basic info query.
     */
    public final JSONArray attributeBuffer = new JSONArray();
    /**
     * Index of the next group to send; reset to 0 at the start of each basic info query.
     */
    public int pipelineIndex = 0;
    /**
     * Held until processResult delivers one result, then cleared so it fires only once per query.
     */
    public IThingDataCallback<ThingMatterAttributeBasicInfo> basicInfoCallback;

    /**
     * @param devId                    the device ID.
     */
    public MatterAttributeOperation(String devId) {
        super(devId);
    }

    @Override
    public void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> callback) {
        basicInfoCallback = callback;
        // Groups are made with size 5; if this yields three groups, the pipeline sends indexes 0,
        // 1 and 2, and the fourth call sees index 3 and finishes.
        List<JSONArray> groupedData = MatterCommandUtils.INSTANCE.groupJSONArray(MatterCommandUtils.INSTANCE.getBasicInfoData(), 5);
        pipelineIndex = 0;
        attributeBuffer.clear();
        publishNextCommandInPipeline(groupedData);
    }

    public final void publishNextCommandInPipeline(List<JSONArray> commandArray) {
        // Reaching the end, which happens at once for an empty group list, triggers processResult.
        if (pipelineIndex >= commandArray.size()) {
            processResult();
            return;
        }

        JSONArray command = commandArray.get(pipelineIndex);
        // Advanced before sending so the callback's recursive call picks up the following group.
        pipelineIndex++;
        publishCommandInPipeline("matter_command", MatterCommandUtils.INSTANCE.createReadCommand(command), new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    L.d(TAG, "base_attributes result: " + result);
                    JSONObject data = JSON.parseObject(result).getJSONObject("data");
                    L.d(TAG, "base_attributes: " + data);
                    JSONArray attributes = data.getJSONArray("attributes");
                    // A reply without data or attributes throws here; it is logged and that group
                    // simply adds nothing.
                    attributeBuffer.addAll(attributes);
                } catch (Throwable e) {
                    L.w(TAG, "base_attributes result: " + e);
                } finally {
                    // The finally block keeps the chain moving after both good and unparseable
                    // replies.
                    publishNextCommandInPipeline(commandArray);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed group is skipped rather than ending the query, so the result rests on
                // whatever the other groups returned.
                publishNextCommandInPipeline(commandArray);
            }
        });
    }

    public final void processResult() {
        // A null result from warpBaseAttributes is reported as error 3037.
        ThingMatterAttributeBasicInfo info = MatterCommandUtils.INSTANCE.warpBaseAttributes(attributeBuffer);
        if (basicInfoCallback != null) {
            if (info == null) {
                L.w(TAG, "The read basic info fail.");
                basicInfoCallback.onError("3037", "The read basic info fail.");
                basicInfoCallback = null;
            } else {
                L.d(TAG, "attributeBasicInfo: " + info.toString());
                basicInfoCallback.onSuccess(info);
                basicInfoCallback = null;
            }
        }
    }

    @Override
    public void recordPublishDpEvent(DPEventSrcEnum appDataSource, String moduleType) {

    }


    @Override
    public void queryMatterAttributes(JSONArray data, final IThingDataCallback<String> resultCallback) {
        // Accepts one to four entries; an empty array or one with five or more gives 3029 with an
        // empty message.
        if (data.isEmpty() || data.size() >= 5) {
            if (resultCallback != null) {
                resultCallback.onError("3029", "");
            }
            return;
        }
        publishCommandInPipeline("matter_command", MatterCommandUtils.INSTANCE.createReadCommand(data), new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    L.d(TAG, "queryMatterAttributes result: " + result);
                    JSONObject data = JSON.parseObject(result).getJSONObject("data");
                    L.d(TAG, "queryMatterAttributes: " + data);
                    JSON attributes = data.getJSONArray("attributes");
                    if (resultCallback != null) {
                        resultCallback.onSuccess(attributes.toJSONString());
                    }
                } catch (Throwable e) {
                    // Any parse failure, including missing data or attributes, is reported as
                    // 3037.
                    L.w(TAG, "queryMatterAttributes result: " + e);
                    if (resultCallback != null) {
                        resultCallback.onError("3037", "pair error");
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    // Pipeline errors are passed on unchanged.
                    resultCallback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
