// Stand-in for com.calverex.smart.optimus.sweeper.api.IThingSweeperKit, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls.
package com.calverex.smart.optimus.sweeper.api;

import com.calverex.smart.android.sweeper.IThingSweeperNameUpdateCallback;

import com.calverex.smart.android.sweeper.IThingByteDataListener;
import com.calverex.smart.android.sweeper.IThingCloudConfigCallback;
import com.calverex.smart.android.sweeper.bean.SweeperHistory;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public interface IThingSweeperKit {
    void initCloudConfig(String devId, IThingCloudConfigCallback callback);
    void updateCloudConfig(String devId, IThingCloudConfigCallback callback);
    void getSweeperHistoryData(String devId, int limit, int offset, IThingResultCallback<SweeperHistory> callback);
    void getSweeperMultiMapHistoryData(String devId, int limit, int offset, IThingResultCallback<? super SweeperHistory> callback);
    void sweeperFileNameUpdateWithDevId(String devId, long recordId, String fileName, IThingSweeperNameUpdateCallback callback);
    void getSweeperByteData(String bucket, String path, IThingByteDataListener listener);
}
