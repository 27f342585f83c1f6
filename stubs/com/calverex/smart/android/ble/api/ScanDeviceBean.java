// Stand-in for com.calverex.smart.android.ble.api.ScanDeviceBean, a bean of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.ble.api;

/** A device found by a BLE scan. */
public class ScanDeviceBean {
    private String productId;
    private String uuid;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
}
