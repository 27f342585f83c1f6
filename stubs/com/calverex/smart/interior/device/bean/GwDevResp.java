// Stand-in for com.calverex.smart.interior.device.bean.GwDevResp of the cloud IoT SDK (not published): a device the cloud
// reports activated, of which DeviceActiveStatusChecker reads the id.
package com.calverex.smart.interior.device.bean;

public class GwDevResp {
    private String gwId;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }
}
