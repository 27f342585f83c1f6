// Stand-in for the camera SDK's monitor log utility L (com.calverex.smart.ipc.yuv.monitor.utils.log, not
// published): the members its callers use, written to android.util.Log.
package com.calverex.smart.ipc.yuv.monitor.utils.log;

import android.util.Log;

public final class L {
    private L() {}

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
}
