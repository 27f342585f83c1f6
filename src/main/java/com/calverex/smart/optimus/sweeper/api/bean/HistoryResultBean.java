/*
 * Holds one page of clean-history records from getHistoryCleanRecordList. totalCount is stored
 * apart from datas and is not derived from its size.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

import java.util.List;

public class HistoryResultBean {

    private int totalCount;
    private List< RecordListBean > datas;

    public List< RecordListBean > getDatas() {
        return datas;
    }

    public void setDatas( List< RecordListBean > datas ) {
        this.datas = datas;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount( int totalCount ) {
        this.totalCount = totalCount;
    }
}
