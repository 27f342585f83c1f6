// Stand-in for com.calverex.smart.camera.api.ThingCameraConstants, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.api;

public class ThingCameraConstants {
    public static class NetWorkType {
        public Object value() { return null; }
    }
    public static class P2PType {
        public static Object P2P_TYPE_THING;
    }
    public static class Rotation {
        public static Object Rotation_0;
        public static Object Rotation_90;
        public static Object Rotation_180;
        public static Object Rotation_270;
        public static com.calverex.smart.camera.api.ThingCameraConstants.Rotation intToEnum(int p0) { return null; }
    }
    public static class EventType {
        public static Object EVENT_FRAGMENTCHANGED;
    }
    public static class VideoClarityMode {
        public static Object THING_CLARITY_HD;
    }
}
