// Stand-in for com.calverex.smart.interior.device.bean.GroupRespBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.device.bean;

public class GroupRespBean {
    public void setLocalId(String p0) {  }
    public void setMeshId(String p0) {  }
    public void setShare(boolean p0) {  }
    private long id;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public com.calverex.smart.interior.device.bean.GroupRespBean getGroupRespBean(long p0) { return null; }
    public void addGroupList(Object p0) {  }
    /** A group of the home's data, by id (none is known: no cloud). */
    public com.calverex.smart.sdk.bean.GroupBean getGroupBean(long id) { return com.calverex.smart.home.sdk.ThingHomeSdk.getDataInstance().getGroupBean(id); }
    public com.calverex.smart.interior.device.bean.GroupRespBean getGroupRespBean(Long p0) { return null; }
    public void setHomeDisplayOrder(Object p0) {  }
    public void setDisplayOrder(Object p0) {  }
}
