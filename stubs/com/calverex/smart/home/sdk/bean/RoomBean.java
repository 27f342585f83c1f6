// Stand-in for com.calverex.smart.home.sdk.bean.RoomBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.bean;

public class RoomBean {
    private long roomId;

    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
}
