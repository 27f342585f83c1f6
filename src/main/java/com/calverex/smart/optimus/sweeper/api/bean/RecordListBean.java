/*
 * One row in HistoryResultBean.datas. recordId is a String, matching the element type of the ids
 * list that deleteHistoryCleanRecord takes. Fields default to 0 or null until set.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

public class RecordListBean {

    private String recordId;
    private long gmtCreate;
    private long gid;
    private int dpId;
    private String uuid;
    private String value;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public int getDpId() {
        return dpId;
    }

    public void setDpId(int dpId) {
        this.dpId = dpId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
