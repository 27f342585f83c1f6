// Stand-in for com.calverex.sdk.home.HomeDetailApi, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class HomeDetailApi {
    public HomeDetailApi(Object p0) {}
    public HomeDetailApi() {}
    public long getBatch1ResponseTime() { return 0L; }
    public long getBatch2ResponseTime() { return 0L; }
    public Object getProductRefList(java.util.ArrayList<String> ids, long homeId, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public Object getStandardProductConfigList(long homeId, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public Object getDeviceBizPropList(Long homeId, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public Object getRelationList(long homeId, ResultCallback callback) { return null; }
    public void onDestroy() {  }
    /** The cloud request for a home's details; no cloud here, so it answers through onFailure. */
    public Object fetchHomeDetail(long homeId, ResultCallback callback) { callback.onFailure(com.calverex.smart.home.sdk.ThingHomeSdk.NO_CLOUD_CODE, com.calverex.smart.home.sdk.ThingHomeSdk.NO_CLOUD_MESSAGE); return null; }
    public Object queryProductPanelInfos(long p0, java.util.List<String> p1, com.calverex.smart.android.network.Business.ResultListener p2) { return null; }
}
