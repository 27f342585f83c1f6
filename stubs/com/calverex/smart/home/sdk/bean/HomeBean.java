// Stand-in for com.calverex.smart.home.sdk.bean.HomeBean, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.home.sdk.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private long homeId;
    private String name;
    private List<DeviceBean> deviceList = new ArrayList<>();

    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DeviceBean> getDeviceList() { return deviceList; }
    public void setDeviceList(List<DeviceBean> deviceList) { this.deviceList = deviceList; }
    private List<RoomBean> rooms = new ArrayList<>();
    public List<RoomBean> getRooms() { return rooms; }
    public void setRooms(List<RoomBean> rooms) { this.rooms = rooms; }
}
