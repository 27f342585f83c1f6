// Stand-in for com.calverex.smart.interior.enums.BizParentTypeEnum, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.enums;

public class BizParentTypeEnum {
    public static class ROOM {
        public static com.alibaba.fastjson.JSONArray getType() { return null; }
    }
    public static class GROUP {
        public static com.alibaba.fastjson.JSONArray getType() { return null; }
    }
    public static class DEVICE {
        public static com.alibaba.fastjson.JSONArray getType() { return null; }
    }
    public static class LOCATION {
        public static com.alibaba.fastjson.JSONArray getType() { return null; }
    }
    public static class MESH {
        public static com.alibaba.fastjson.JSONArray getType() { return null; }
    }
}
