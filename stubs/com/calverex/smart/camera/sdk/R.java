// Stand-in for com.calverex.smart.camera.sdk.R, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.sdk;

public class R {
    public static class drawable {
        public static int middleware_rocker_arrow;
        public static int binocular_camera_tip_bg;
        public static int ipc_image = com.zensavo.aspitefal.R.drawable.ipc_image;
    }
    public static class string {
        public static int dual_lens_cooperate_tips = com.zensavo.aspitefal.R.string.dual_lens_cooperate_tips;
    }
}
