/*
 * Builds and sends cleaning-record requests for a sweeper device: the latest record, a paged
 * history list bounded by start and end times, deletion of history entries, and one record's
 * detail. Each method creates POST params for a fixed API name and version through
 * AiStreamLogger.newPostApiParams, keyed by devId, and adds its own fields. It then hands them to
 * asyncRequest with the expected bean class, or to asyncRequestBoolean for deletion, so results
 * arrive only through the ResultListener. The V3 methods call the same API names at version 3.0.
 */
package com.calverex.smart.optimus.sweeper.sdk.business;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.calverex.smart.optimus.sweeper.api.bean.RecordDetaiBean;

import java.util.List;

public class GyroscopeSweeoerBusiness extends Business {
    /**
     * The latest-record and detail calls share the thing.m.device.media API family, and both map
     * their responses to RecordDetaiBean.
     */
    public static final String LATESTCLEANRECORD = "thing.m.device.media.latest";
    public static final String HISTORY_GET = "thing.m.sweeper.cleaning.history.get";
    public static final String HISTORY_DELETE = "thing.m.sweeper.cleaning.history.delete";
    public static final String HISTORY_DETAIL = "thing.m.device.media.detail";

    public void queryLatestCleanRecord(String devId ,String subRecordId ,int mapId ,ResultListener<RecordDetaiBean> listener){
        ApiParams d = AiStreamLogger.newPostApiParams(LATESTCLEANRECORD, "2.0", "devId", devId, true);
        // subRecordId and mapId are passed together with the names "start" and "size", the keys
        // getCleanRecordDetail posts them under.
        AiStreamLogger.putPostFields(d , "start" , subRecordId ,mapId , "size");
        asyncRequest(d,RecordDetaiBean.class,listener);
    }
    public void queryLatestCleanRecordV3(String devId ,String subRecordId ,int mapId ,ResultListener<RecordDetaiBean> listener){
        ApiParams d = AiStreamLogger.newPostApiParams(LATESTCLEANRECORD, "3.0", "devId", devId, true);
        AiStreamLogger.putPostFields(d , "start" , subRecordId ,mapId , "size");
        asyncRequest(d,RecordDetaiBean.class,listener);
    }
    public void getHistoryCleanRecordList(String devId, int offset, int limit,long startTime,long endTime, ResultListener<HistoryResultBean> listener){
        ThingApiParams d = AiStreamLogger.newPostApiParams(HISTORY_GET, "1.0", "devId", devId, true);
        // offset and limit page the list, while startTime and endTime bound it in time.
        d.putPostData("offset", offset);
        d.putPostData("limit", limit);
        d.putPostData("startTime", startTime);
        d.putPostData("endTime", endTime);
        asyncRequest(d, HistoryResultBean.class, listener);
    }
    public void deleteHistoryCleanRecord(String devId, List<String > uuids, ResultListener<Boolean> listener){
        ThingApiParams p = AiStreamLogger.newPostApiParams(HISTORY_DELETE, "1.0", "devId", devId, true);
        StringBuilder builder = new StringBuilder();
        String params = "";
        // An empty list skips the join, so "uuid" is posted as an empty string; a null list throws
        // NullPointerException here.
        if (!uuids.isEmpty()) {
            for (String uuid : uuids) {
                builder.append(uuid).append(",");
            }
            // Drops the trailing comma, so ["a", "b"] becomes "a,b".
            params = builder.substring(0, builder.length() - 1);
        }
        p.putPostData("uuid", params);
        asyncRequestBoolean(p,listener);
    }
    public void getCleanRecordDetail(String devId, int historyId, String subRecordId, int mapId, ResultListener<RecordDetaiBean> listener){
        ThingApiParams d = AiStreamLogger.newPostApiParams(HISTORY_DETAIL, "2.0", "devId", devId, true);
        // historyId is posted under the "subRecordId" key, subRecordId under "start" and mapId
        // under "size".
        d.putPostData("subRecordId", historyId);
        d.putPostData("start", subRecordId);
        d.putPostData("size", mapId);
        asyncRequest(d, RecordDetaiBean.class, listener);
    }
    public void getCleanRecordDetailV3(String devId, int historyId, String subRecordId, int mapId, int index ,int datatype, ResultListener<RecordDetaiBean> listener){
        ThingApiParams d = AiStreamLogger.newPostApiParams(HISTORY_DETAIL, "3.0", "devId", devId, true);
        d.putPostData("subRecordId", historyId);
        d.putPostData("start", subRecordId);
        d.putPostData("size", mapId);
        // The V3 call also posts index under the "mapId" key, plus datatype.
        d.putPostData("mapId",index);
        d.putPostData("datatype",datatype);
        asyncRequest(d, RecordDetaiBean.class, listener);
    }
}
