// Stand-in for com.calverex.smart.camera.utils.chaos.DensityUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos;

public class DensityUtil {
    public static int dip2px(float p0) { return 0; }
    public static int dip2px(int p0) { return 0; }
}
