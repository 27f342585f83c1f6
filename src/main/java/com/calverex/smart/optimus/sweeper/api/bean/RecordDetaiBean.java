/*
 * Carries clean-record detail returned by getCleanRecordDetail, getCleanRecordDetailV2 and the
 * queryLatestCleanRecord methods. Its startRow, mapId, datatype and subRecordId fields share names
 * and types with those methods' parameters, so a returned startRow can be passed back as the next
 * request's startRow while hasNext is true. All fields keep Java defaults (false, 0 or null) until
 * set.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

import java.util.List;

public class RecordDetaiBean {

    private boolean hasNext;
    private String startRow;
    private long startTime ;
    private long endTime;
    private String devId ;
    private int mapId;
    private int status;
    /**
     * setDataList stores the caller's list itself; this class makes no copy.
     */
    private List<String> dataList ;
    private int datatype ;
    /**
     * Same value space as the int from getSubRecordId and the sub_record_id argument of
     * getCleanRecordDetailV2.
     */
    private int subRecordId;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public String getStartRow() {
        return startRow;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getSubRecordId() {
        return subRecordId;
    }

    public void setSubRecordId(int subRecordId) {
        this.subRecordId = subRecordId;
    }
}
