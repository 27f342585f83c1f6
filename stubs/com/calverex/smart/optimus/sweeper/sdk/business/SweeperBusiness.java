// Stand-in for com.calverex.smart.optimus.sweeper.sdk.business.SweeperBusiness, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.optimus.sweeper.sdk.business;

public class SweeperBusiness {
    public Object deleteSweeperHistoryData(String p0, java.util.List<String> p1, com.calverex.smart.android.network.Business.ResultListener p2) { return null; }
    public Object getCloudConfig(String devId, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public Object getHistoryList(String devId, int offset, int limit, long startTime, long endTime, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public Object getMultiMapHistoryList(String devId, int offset, int limit, long startTime, long endTime, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public void getSweeperCurrentPath(String devId, com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.android.sweeper.bean.SweeperPathBean> callback) {  }
    public void cancelAll() {  }
    public Object updateSweeperName(String devId, long recordId, String fileName, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
}
