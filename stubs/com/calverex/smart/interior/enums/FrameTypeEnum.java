// Stand-in for com.calverex.smart.interior.enums.FrameTypeEnum, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.enums;

public class FrameTypeEnum {
    public static com.calverex.smart.interior.enums.FrameTypeEnum FRM_LAN_EXT_STREAM = new FrameTypeEnum();
    public int type;
    public int getType() { return type; }
    public static class FRM_LAN_EXT_STREAM {
        public static int type;
    }
}
