/*
 * Carries the outcome of a firmware check as a state string, a supportGroup flag with a group
 * value, a list of group devices and a list of upgrade entries, each read and written through a
 * getter and setter.
 */
package com.calverex.smart.device.bean;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public class FirmwareCheckResult {

    private String state;
    /**
     * Primitive, so it reads false until set, while the other fields start null.
     */
    private boolean supportGroup;
    private String group;
    private List<GroupDeviceListBean> deviceList;
    private List<UpgradeInfoBean> upgradeList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public void setSupportGroup(boolean supportGroup) {
        this.supportGroup = supportGroup;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<GroupDeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<GroupDeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<UpgradeInfoBean> getUpgradeList() {
        return upgradeList;
    }

    public void setUpgradeList(List<UpgradeInfoBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so device entries appear in
        // GroupDeviceListBean's format and a missing list shows as null.
        return "FirmwareCheckResult{" +
                "state='" + state + '\'' +
                ", supportGroup=" + supportGroup +
                ", group='" + group + '\'' +
                ", deviceList=" + deviceList +
                ", upgradeList=" + upgradeList +
                '}';
    }
}
