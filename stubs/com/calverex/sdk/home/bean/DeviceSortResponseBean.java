// Stand-in for com.calverex.sdk.home.bean.DeviceSortResponseBean, a class of the cloud IoT SDK (not published): one entry of a home's sort
// list (a device or group by its biz type, its room and its display orders); holds what is set.
package com.calverex.sdk.home.bean;

public class DeviceSortResponseBean {
    private int bizType;
    private String bizId;
    private int homeDisplayOrder;
    private int displayOrder;
    private String roomId;

    public int getBizType() { return bizType; }
    public void setBizType(int bizType) { this.bizType = bizType; }
    public String getBizId() { return bizId; }
    public void setBizId(String bizId) { this.bizId = bizId; }
    public int getHomeDisplayOrder() { return homeDisplayOrder; }
    public void setHomeDisplayOrder(int order) { this.homeDisplayOrder = order; }
    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int order) { this.displayOrder = order; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
}
