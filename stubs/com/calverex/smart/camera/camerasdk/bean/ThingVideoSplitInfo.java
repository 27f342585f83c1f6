// Stand-in for com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.bean;

public class ThingVideoSplitInfo {
    public AlignInfo getAlign_info() { return null; }
    public boolean isSupportMultiLinkage() { return false; }
    public java.util.List<SplitInfo> getSplit_info() { return null; }
    public static class AlignInfo {
        public int getAlign_type() { return 0; }
        public com.alibaba.fastjson.JSONArray getLocalizer_group() { return null; }
        public com.alibaba.fastjson.JSONArray getAlign_group() { return null; }
    }
    public static class SplitInfo {
        public int getIndex() { return 0; }
        public int getType() { return 0; }
    }
}
