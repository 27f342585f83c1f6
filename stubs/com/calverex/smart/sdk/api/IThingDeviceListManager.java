// Stand-in for com.calverex.smart.sdk.api.IThingDeviceListManager, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.api;

public interface IThingDeviceListManager {
    default com.calverex.smart.sdk.bean.ProductPanelInfoBean getDeviceProductPanelInfoBean(String p0) { return null; }
    default void putDeviceProductPanelInfoBean(Object p0, com.calverex.smart.sdk.bean.ProductPanelInfoBean p1) {  }
    default com.calverex.smart.sdk.bean.DeviceBean getDev(String devId) { return null; }
    /** The cloud query of one device; no cloud here, so it answers through the callback's error. */
    default void queryDev(String devId, IThingDataCallback<com.calverex.smart.sdk.bean.DeviceBean> callback) {
        callback.onError(com.calverex.smart.home.sdk.ThingHomeSdk.NO_CLOUD_CODE, com.calverex.smart.home.sdk.ThingHomeSdk.NO_CLOUD_MESSAGE);
    }
    default com.calverex.smart.home.sdk.bean.ProductRefBean getProductRefBean(String productId) { return null; }
    default com.calverex.smart.sdk.bean.ProductStandardConfig getStandardProductConfig(String productId) { return null; }
    default com.calverex.smart.sdk.bean.ProductBean getProductBeanByVer(String productId, String productVer) { return null; }
    default java.util.List<com.calverex.smart.home.sdk.bean.ProductRefBean> getAllProductRefListFromLocal() { return null; }
    default java.util.List<com.calverex.smart.sdk.bean.ProductStandardConfig> getAllStandardProductConfigsFromLocal() { return null; }
    default void putProductRefList(java.util.ArrayList<com.calverex.smart.home.sdk.bean.ProductRefBean> data) {  }
    default void putStandardProductConfig(java.util.ArrayList<com.calverex.smart.sdk.bean.ProductStandardConfig> data) {  }
    default void addProductList(Object productBeen) {  }
    default void addDevList(Object deviceRespBeen) {  }
    default void registerDeviceHardwareResponseListener(int p0, Object p1) {  }
    default Object lanControl(String p0, com.alibaba.fastjson.JSONObject p1, int p2, com.calverex.smart.sdk.api.IResultCallback p3) { return null; }
    /** A product's data point schema by id; a plain default: none known. */
    default java.util.Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchema(String productId) { return null; }
    default void registerThingHardwareOnlineStatusListener(com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener listener) { }
    default <T> void registerDeviceMqttListener(Class<T> type, com.calverex.smart.interior.device.IDeviceMqttProtocolListener<T> listener) { }
    default void queryDev(long homeId, String devId, IThingDataCallback<com.calverex.smart.sdk.bean.DeviceBean> callback) { queryDev(devId, callback); }
}
