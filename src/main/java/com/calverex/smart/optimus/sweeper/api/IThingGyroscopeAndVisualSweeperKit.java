package com.calverex.smart.optimus.sweeper.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.calverex.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * Record and detail queries for gyroscope and visual sweepers. Results arrive through the
 * callbacks.
 */
public interface IThingGyroscopeAndVisualSweeperKit {

    /**
     * 获取扫地机的sub_record_id
     * @param devId，设备id
     * return sub_record_id
     */
    int getSubRecordId(String devId);

    /**
     * 获取最新的历史记录
     * @param devId， 设备id
     * @param mapId，地图id
     * @param subRecordId，历史记录id
     * @param resultCallback
     */
    void queryLatestCleanRecord(String devId, String subRecordId, int mapId, IThingResultCallback< RecordDetaiBean > resultCallback );

    /**
     * 删除历史清扫记录
     * @param devId，设备id
     * @param ids，历史清扫记录 id 列表
     */
    void deleteHistoryCleanRecord(String devId, List< String > ids, IResultCallback resultCallback);

    /**
     * 历史记录
     * @param devId，设备id
     * @param pageNo，页码
     * @param pageSize
     * @param startTime，开始时间
     * @param endTime，结束时间
     */
    void getHistoryCleanRecordList(String devId, int pageNo, int pageSize, long startTime, long endTime, IThingResultCallback< HistoryResultBean > resultCallback);

    /**
     * 获取清扫详情数据
     * @param devId，设备id
     * @param datatype，数据类型
     * @param startRow，开始行
     * @param mapId，地图ID
     * @param IThingResultCallback
     */
    void getCleanRecordDetail(String devId, int datatype, String startRow, int mapId, IThingResultCallback<RecordDetaiBean> IThingResultCallback);

    /**
     * 获取清扫详情数据V2
     * @param devId，设备id
     * @param datatype 数据类型
     * @param startRow 开始行
     * @param mapId 地图ID
     * @param sub_record_id
     * @param recordType
     * @param IThingResultCallback
     */
    void getCleanRecordDetailV2(String devId, int datatype, String startRow, int mapId, int sub_record_id, int recordType, IThingResultCallback<RecordDetaiBean> IThingResultCallback);

    /**
     * 获取最新的历史记录V2
     * @param devId，设备id
     * @param mapId，地图id
     * @param subRecordId
     * @param resultCallback
     */
    void queryLatestCleanRecordV2(String devId, String subRecordId, int mapId, IThingResultCallback< RecordDetaiBean > resultCallback );
}
