// Stand-in for com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class ConfigCameraBean {
    public void setP2pType(int p2pType) {  }
    public void setLan(boolean lan) {  }
    public void setDevId(String devId) {  }
    public void setP2pId(String p2pId) {  }
    public void setLocalId(String localId) {  }
    public void setLocalKey(String localKey) {  }
    public void setPassword(String password) {  }
    public void setClientTraceId(String clientTraceId) {  }
    public boolean isLan() { return false; }
    public String getDevId() { return null; }
    public String getPassword() { return null; }
    public void setVirtualCameraUrl(String virtualCameraUrl) {  }
    public void setVirtualCameraEncryptKey(String virtualCameraEncryptKey) {  }
    public void setToken(Object token) {  }
    public void setInitString(String initString) {  }
    public void setSkill(Object skill) {  }
    public void setConfigJson(String configJson) {  }
    public void setSplitVideoInfo(String splitVideoInfo) {  }
}
