// Stand-in for com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class ConfigCameraBean {
    public void setP2pType(int p0) {  }
    public void setLan(boolean p0) {  }
    public void setDevId(String devId) {  }
    public void setP2pId(String p0) {  }
    public void setLocalId(String p0) {  }
    public void setLocalKey(String p0) {  }
    public void setPassword(String password) {  }
    public void setClientTraceId(String p0) {  }
    public boolean isLan() { return false; }
    public String getDevId() { return null; }
    public String getPassword() { return null; }
    public void setVirtualCameraUrl(String p0) {  }
    public void setVirtualCameraEncryptKey(String p0) {  }
    public void setToken(Object token) {  }
    public void setInitString(String p0) {  }
    public void setSkill(Object p0) {  }
    public void setConfigJson(String p0) {  }
    public void setSplitVideoInfo(String p0) {  }
}
