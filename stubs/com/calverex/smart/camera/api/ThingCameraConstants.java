// Stand-in for com.calverex.smart.camera.api.ThingCameraConstants, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.api;

public class ThingCameraConstants {
    public static class NetWorkType {
        public Object value() { return null; }
    }
    public enum P2PType {
        P2P_TYPE_THING
    }
    /** The picture rotations, by their degrees. */
    public enum Rotation {
        Rotation_0(0), Rotation_90(90), Rotation_180(180), Rotation_270(270);
        private final int degrees;
        Rotation(int degrees) { this.degrees = degrees; }
        public int value() { return degrees; }
        public static Rotation intToEnum(int degrees) {
            for (Rotation rotation : values()) {
                if (rotation.degrees == degrees) return rotation;
            }
            return Rotation_0;
        }
    }
    public enum EventType {
        EVENT_FRAGMENTCHANGED;
        public int value() { return ordinal(); }
    }
    public enum VideoClarityMode {
        THING_CLARITY_HD(4);
        private final int value;
        VideoClarityMode(int value) { this.value = value; }
        public int value() { return value; }
    }
}
