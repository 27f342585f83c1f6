// Stand-in for com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo, a class of the cloud IoT SDK (not published): written from its
// caller (ThingMultiCameraView): a camera's split screens, each with its index and type, and how they align; a bean fastjson fills.
package com.calverex.smart.camera.camerasdk.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class ThingVideoSplitInfo {
    private AlignInfo align_info;
    private boolean supportMultiLinkage;
    private List<SplitInfo> split_info;

    public AlignInfo getAlign_info() { return align_info; }
    public void setAlign_info(AlignInfo align_info) { this.align_info = align_info; }
    public boolean isSupportMultiLinkage() { return supportMultiLinkage; }
    public void setSupportMultiLinkage(boolean supportMultiLinkage) { this.supportMultiLinkage = supportMultiLinkage; }
    public List<SplitInfo> getSplit_info() { return split_info; }
    public void setSplit_info(List<SplitInfo> split_info) { this.split_info = split_info; }

    public static class AlignInfo {
        private int align_type;
        private JSONArray localizer_group;
        private JSONArray align_group;

        public int getAlign_type() { return align_type; }
        public void setAlign_type(int align_type) { this.align_type = align_type; }
        public JSONArray getLocalizer_group() { return localizer_group; }
        public void setLocalizer_group(JSONArray localizer_group) { this.localizer_group = localizer_group; }
        public JSONArray getAlign_group() { return align_group; }
        public void setAlign_group(JSONArray align_group) { this.align_group = align_group; }
    }

    public static class SplitInfo {
        private int index;
        private int type;

        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }
}
