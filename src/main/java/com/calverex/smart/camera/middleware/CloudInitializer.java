/*
 * Sets up the camera media stack once per process. It starts the AV logger with a listener that
 * forwards APM, full-link and native logs to StateServiceUtil, then touches the P2P SDK,
 * initialises the camera SDK manager and the camera engine, and sets the engine's log path to the
 * app cache directory. Double-checked locking on a volatile flag makes concurrent callers run the
 * steps only once. A failure leaves the flag false, so the next init() call repeats every step.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.avlogger.ThingAvLoggerManager;
import com.calverex.smart.avlogger.api.ThingAvLoggerListener;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.utils.chaos.L;

public final class CloudInitializer {
    /**
     * volatile makes a thread that passes the unlocked check see the flag only after another
     * thread has finished every step.
     */
    public static volatile boolean initialized;
    /**
     * Computed when the class is loaded, so MiddlewareUtils.getContext() must return a context
     * before this class is first used.
     */
    public static final String logPath = MiddlewareUtils.getContext().getCacheDir().getPath();

    public static void init() {
        if (!initialized) {
            synchronized (CloudInitializer.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from initialising twice.
                if (!initialized) {
                    try {
                        L.i("LibInitialUtil", "init");
                        ThingAvLoggerManager.init();
                        ThingAvLoggerManager.getInstance().initAvLogger(new ThingAvLoggerListener() {
                            @Override
                            public final void onApmLogSender(final String namespace, final String content) {
                                StateServiceUtil.sendAPMLog(namespace, content);
                            }

                            @Override
                            public final void onFullLinkLogSender(final String category, final String first, final String second, final String third, final String fourth, final long time) {
                                // The arguments are reordered here: the third and fourth strings
                                // go before the first and second.
                                StateServiceUtil.sendFullLinkLog(category, third, fourth, first, second, time);
                            }

                            @Override
                            public final void onNativeLogSender(final String log) {
                                StateServiceUtil.sendNativeLog(log);
                            }
                        });
                        ThingAvLoggerManager.getInstance().setLogInterval(10);
                        ThingIPCSdk.getP2P();
                        ThingCameraSDKManager.init(MiddlewareUtils.getContext());
                        ThingCameraEngine.getInstance().initialize();
                        ThingCameraEngine.getInstance().setLogPath(logPath);
                        // Set only after every step above has returned without throwing.
                        initialized = true;
                    } catch (Exception e) {
                        L.e("LoadLibUtil", "loadLibrary failed :" + e.getMessage());
                        // Only Exception subclasses are caught here. The flag stays false, so a
                        // later call retries from ThingAvLoggerManager.init().
                        initialized = false;
                    }
                }
            }
        }
    }
}
