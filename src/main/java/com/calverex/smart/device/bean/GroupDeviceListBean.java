/*
 * Serializable pair of device id and name that fills the device list of FirmwareCheckResult.
 */
package com.calverex.smart.device.bean;

import java.io.Serializable;

public class GroupDeviceListBean implements Serializable {

    private String devId;
    private String name;

    public GroupDeviceListBean() {
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // This is also the form each entry takes inside FirmwareCheckResult's text, e.g.
        // GroupDeviceListBean{devId='d1', name='Lamp'}.
        return "GroupDeviceListBean{" +
                "devId='" + devId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
