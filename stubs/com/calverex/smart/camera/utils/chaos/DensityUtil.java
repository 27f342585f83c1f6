// Stand-in for com.calverex.smart.camera.utils.chaos.DensityUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls: dp to pixels at the display's density.
package com.calverex.smart.camera.utils.chaos;

import android.content.res.Resources;

public class DensityUtil {
    public static int dip2px(float p0) { return (int) (p0 * Resources.getSystem().getDisplayMetrics().density + 0.5f); }
    public static int dip2px(int p0) { return dip2px((float) p0); }
}
