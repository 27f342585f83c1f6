// Stand-in for com.calverex.sdk.hardware.enums.FrameTypeEnum, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.hardware.enums;

public class FrameTypeEnum {
    public static class LAN_REQUEST_DEVICE_TYPE {
        public static int getType() { return 0; }
    }
}
