// Stand-in for com.calverex.smart.interior.device.bean.GroupRespBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.device.bean;

public class GroupRespBean {
    public void setLocalId(String localId) {  }
    public void setMeshId(String meshId) {  }
    public void setShare(boolean share) {  }
    private long id;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public com.calverex.smart.interior.device.bean.GroupRespBean getGroupRespBean(long groupId) { return null; }
    public void addGroupList(Object p0) {  }
    /** A group of the home's data, by id (none is known: no cloud). */
    public com.calverex.smart.sdk.bean.GroupBean getGroupBean(long id) { return com.calverex.smart.home.sdk.ThingHomeSdk.getDataInstance().getGroupBean(id); }
    public com.calverex.smart.interior.device.bean.GroupRespBean getGroupRespBean(Long groupId) { return null; }
    public void setHomeDisplayOrder(Object homeDisplayOrder) {  }
    public void setDisplayOrder(Object displayOrder) {  }
}
