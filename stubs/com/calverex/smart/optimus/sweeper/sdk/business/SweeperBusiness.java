// Stand-in for com.calverex.smart.optimus.sweeper.sdk.business.SweeperBusiness, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.optimus.sweeper.sdk.business;

public class SweeperBusiness {
    public Object deleteSweeperHistoryData(String p0, java.util.List<String> p1, com.calverex.smart.android.network.Business.ResultListener p2) { return null; }
    public Object getCloudConfig(String p0, com.calverex.smart.android.network.Business.ResultListener p1) { return null; }
    public Object getHistoryList(String p0, int p1, int p2, long p3, long p4, com.calverex.smart.android.network.Business.ResultListener p5) { return null; }
    public Object getMultiMapHistoryList(String p0, int p1, int p2, long p3, long p4, com.calverex.smart.android.network.Business.ResultListener p5) { return null; }
    public void getSweeperCurrentPath(String devId, com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.android.sweeper.bean.SweeperPathBean> callback) {  }
    public void cancelAll() {  }
    public Object updateSweeperName(String p0, long p1, String p2, com.calverex.smart.android.network.Business.ResultListener p3) { return null; }
}
