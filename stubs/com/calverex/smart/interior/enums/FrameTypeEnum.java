// Stand-in for com.calverex.smart.interior.enums.FrameTypeEnum, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.enums;

public class FrameTypeEnum {
    public static com.calverex.smart.interior.enums.FrameTypeEnum FRM_LAN_EXT_STREAM;
    public int type;
    public static class FRM_LAN_EXT_STREAM {
        public static int type;
    }
}
