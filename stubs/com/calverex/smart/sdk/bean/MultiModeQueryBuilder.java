// Stand-in for com.calverex.smart.sdk.bean.MultiModeQueryBuilder, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

/** The query of a scanned BLE device's Wi-Fi list: home, timeout and device. */
public class MultiModeQueryBuilder {
    public long homeId;
    public long timeout;
    public ScanDeviceBean scanDeviceBean;

    public static class Builder {
        private final MultiModeQueryBuilder query = new MultiModeQueryBuilder();

        public Builder setHomeId(long homeId) { query.homeId = homeId; return this; }
        public Builder setTimeout(long timeout) { query.timeout = timeout; return this; }
        public Builder setScanDeviceBean(ScanDeviceBean bean) { query.scanDeviceBean = bean; return this; }
        public MultiModeQueryBuilder build() { return query; }
    }
}
