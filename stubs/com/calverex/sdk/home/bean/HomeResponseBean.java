// Stand-in for com.calverex.sdk.home.bean.HomeResponseBean, a class of the cloud IoT SDK (not published): a home as the
// cloud's home list gives it; holds what is set on it, with the members the project's files use.
package com.calverex.sdk.home.bean;

public class HomeResponseBean {
    private long gid;
    private String name;
    private java.util.List<com.calverex.smart.home.sdk.bean.RoomBean> rooms;

    public long getGid() { return gid; }
    public void setGid(long gid) { this.gid = gid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public java.util.List<com.calverex.smart.home.sdk.bean.RoomBean> getRooms() { return rooms; }
    public void setRooms(java.util.List<com.calverex.smart.home.sdk.bean.RoomBean> rooms) { this.rooms = rooms; }
}
