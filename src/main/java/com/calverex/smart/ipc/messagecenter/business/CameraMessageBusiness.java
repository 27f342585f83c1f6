/*
 * Issues camera alarm-message API calls asynchronously. Each method builds a request from an API
 * name, a version and one named parameter through AiStreamLogger. It then hands the request to an
 * inherited async call that delivers the parsed reply to the ResultListener.
 */
package com.calverex.smart.ipc.messagecenter.business;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;

import java.util.ArrayList;

@Keep
@Deprecated
public class CameraMessageBusiness extends Business {

    /**
     *    Deletes the alarm detection messages with the given ids.
     */
    public void deleteAlarmDetectionMessageList(String ids, ResultListener<Boolean> resultListener){
        // ids travels as one string parameter, and the reply is parsed as Boolean.
        asyncRequest(AiStreamLogger.buildBooleanRequest(
                "thing.m.msg.remove",
                "1.0",
                "ids",
                ids,true), Boolean.class, resultListener);

    }

    /**
     *    json The json string of the request parameters.
     */
    public void getAlarmDetectionMessageList(String json, ResultListener<JSONObject> resultListener){

        // Unlike the other calls, no result class is passed here; the listener is typed
        // JSONObject.
        asyncRequest(AiStreamLogger.buildRequest("thing.m.msg.list.by.json", "1.0", "json", json), resultListener);
    }

    /**
     *    json The json string of the request parameters.
     */
    public void queryAlarmDetectionDaysByMonth(String json,ResultListener<JSONArray> resultListener) {
        // Uses API version 2.0 while the other calls use 1.0, and parses the reply as a JSONArray.
        asyncRequest(AiStreamLogger.buildRequest("thing.m.msg.days.by.json", "2.0", "json", json), JSONArray.class, resultListener);
    }

    public void queryAlarmDetectionClassify(String devId, ResultListener<ArrayList<CameraMessageClassifyBean>> resultListener) {
        // asyncArrayList parses each element into a CameraMessageClassifyBean and delivers them as
        // an ArrayList.
        asyncArrayList(AiStreamLogger.buildRequest("thing.m.ipc.msg.sort.tag.get", "1.0", "devId", devId), CameraMessageClassifyBean.class, resultListener);
    }
}
