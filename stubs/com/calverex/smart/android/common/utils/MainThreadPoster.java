// Stand-in for the cloud IoT SDK's com.calverex.smart.android.common.utils.MainThreadPoster (not published): posts to the main thread.
package com.calverex.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) { MAIN.post(task); }
}
