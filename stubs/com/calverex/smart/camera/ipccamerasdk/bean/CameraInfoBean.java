// Stand-in for com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class CameraInfoBean {
    public void setId(String id) {  }
    public void setP2pId(String p2pId) {  }
    public void setSkill(String skill) {  }
    public com.alibaba.fastjson.JSONObject getP2pConfig() { return null; }
    public int getP2pSpecifiedType() { return 0; }
    public String getP2pId() { return null; }
    public Object getP2PConfigInitStr() { return null; }
    public Object getP2PConfigKeyStr() { return null; }
    public String getId() { return null; }
    public String getP2PConfigStr() { return null; }
    public String getPassword() { return null; }
    public int getP2pPolicy() { return 0; }
    public String getSessionTid() { return null; }
    public String getSkill() { return null; }
    public java.util.List<MediaParams> getIPCVideoParams() { return null; }
    public AudioAttributes getAudioAttributes() { return null; }
    public int getVedioClarity() { return 0; }
    public int getVideoNum() { return 0; }
    public int getLocalStorage() { return 0; }
    public void setVedioClarity(int vedioClarity) {  }
    public static class AudioAttributes {
        public java.util.List<Integer> getCallMode() { return null; }
        public java.util.List<Integer> getHardwareCapability() { return null; }
    }
    public static class MediaParams {
        public int getWidth() { return 0; }
        public int getHeight() { return 0; }
    }
}
