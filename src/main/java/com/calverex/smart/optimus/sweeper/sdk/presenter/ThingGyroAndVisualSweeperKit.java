/*
 * Process-wide entry point for gyroscope and visual sweeper cleaning records. A lazily created
 * singleton owns one ThingGyroscopeSweeperModel built on the SDK application context and forwards
 * each record call to it unchanged. getSubRecordId is the only method computed locally; it
 * extracts a number from the tail of a device id.
 */
package com.calverex.smart.optimus.sweeper.sdk.presenter;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.optimus.sweeper.api.IThingGyroscopeAndVisualSweeperKit;
import com.calverex.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.calverex.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.calverex.smart.optimus.sweeper.sdk.model.ThingGyroscopeSweeperModel;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public class ThingGyroAndVisualSweeperKit implements IThingGyroscopeAndVisualSweeperKit {
    /**
     * Created lazily by getInstance and never replaced once set, so every caller shares one model.
     */
    private static ThingGyroAndVisualSweeperKit mThingGyroscopeSweeper;
    private final ThingGyroscopeSweeperModel model;

    private ThingGyroAndVisualSweeperKit() {
        model = new ThingGyroscopeSweeperModel(ThingSdk.getApplication());
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static ThingGyroAndVisualSweeperKit getInstance() {
        if (mThingGyroscopeSweeper == null) {
            synchronized (ThingGyroAndVisualSweeperKit.class) {
                if (mThingGyroscopeSweeper == null) {
                    mThingGyroscopeSweeper = new ThingGyroAndVisualSweeperKit();
                }
            }
        }
        return mThingGyroscopeSweeper;
    }

    @Override
    public void deleteHistoryCleanRecord(String devId, List<String> recordIds, IResultCallback listeners) {
        model.deleteHistoryCleanRecord(devId, recordIds, listeners);
    }

    @Override
    public void getCleanRecordDetail(String devId, int recordId, String mapId, int subRecordId, IThingResultCallback<RecordDetaiBean> listeners) {
        model.getCleanRecordDetail(devId, recordId, mapId, subRecordId, listeners);
    }

    @Override
    public void getCleanRecordDetailV2(String devId, int recordId, String mapId, int subRecordId, int offset, int length, IThingResultCallback<RecordDetaiBean> listeners) {
        model.getCleanRecordDetailV2(devId, recordId, mapId, subRecordId, offset, length, listeners);
    }

    @Override
    public void getHistoryCleanRecordList(String devId, int offset, int limit, long startTime, long endTime, IThingResultCallback<HistoryResultBean> listeners) {
        model.getHistoryCleanRecordList(devId, offset, limit, startTime, endTime, listeners);
    }

    /**
     * Reads a trailing five-character number from devId: an id of length 23 uses characters 18 to
     * 22, and one of length 11 uses characters 6 to 10. Any other length, or a tail that
     * Integer.parseInt rejects, returns 0. A null devId throws NullPointerException, since only
     * NumberFormatException is caught. For an 11-character id ending in "00042" the result is 42.
     */
    @Override
    public int getSubRecordId(String devId) {
        try {
            if (devId.length() == 23) {
                return Integer.parseInt(devId.substring(18, 23));
            } else if (devId.length() == 11) {
                return Integer.parseInt(devId.substring(6, 11));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void queryLatestCleanRecord(String devId, String mapId, int recordId, IThingResultCallback<RecordDetaiBean> listeners) {
        model.queryLatestCleanRecord(devId, mapId, recordId, listeners);
    }

    @Override
    public void queryLatestCleanRecordV2(String devId, String mapId, int recordId, IThingResultCallback<RecordDetaiBean> listeners) {
        model.queryLatestCleanRecordV2(devId, mapId, recordId, listeners);
    }
}
