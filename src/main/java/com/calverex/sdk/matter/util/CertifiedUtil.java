/*
 * Groups helpers for the commissioning flow: logging to android.util.Log under one tag, a
 * commission timer, a scan-cancel flag, a plugin presence check, a heartbeat setter and a combined
 * discovery start. startScan first starts DNS-SD discovery through DiscoverServiceImp and reports
 * each service whose discriminator matches to every listener in the given list. It then posts a
 * CertifiedUtil$BleScanTask on the main thread 15 seconds later with the same arguments. markStart
 * should run before logCommissionTime, which reports time since the shared commissionStartTime.
 */
package com.calverex.sdk.matter.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.discover.DiscoverServiceImp;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matterlib.DiscoveryBeanListener;
import com.calverex.sdk.matterlib.DeviceHeartBeatManager;
import com.calverex.sdk.matterlib.MatterDiscoverHelper;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.UuidInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.lang.reflect.Method;
import java.util.List;

public class CertifiedUtil {

    public static final String TAG = "thing-matter";

    // Logging goes through android.util.Log looked up by reflection.
    public static void logCommissionTime() {
        // Any failure, including the class or method being absent, is caught and only printed, so
        // logging never throws to the caller.
        try {
            Class<?> clazz = Class.forName("android.util.Log");
            Method method = clazz.getMethod("i", String.class, String.class);
            // Uses its own "CommissionTime" tag instead of TAG. If markStart ran at elapsed 10000
            // ms and this runs at 12500 ms, the message is " total: 2500  end"; without markStart
            // the start is 0 and the figure is time since boot.
            method.invoke(null, "CommissionTime", " total: " + (SystemClock.elapsedRealtime() - commissionStartTime) + "  end");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void logError(String tag, String text, Throwable t) {
        try {
            Class<?> clazz = Class.forName("android.util.Log");
            Method method = clazz.getMethod("e", String.class, String.class, Throwable.class);
            // TAG is always the log tag and the caller's tag becomes a prefix, so tag "Pair" and
            // text "done" log "Pair  done" with two spaces.
            method.invoke(null, TAG, tag + "  " + text, t);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isCertifyPluginPresent() {
        try {
            // Class.forName also initializes the plugin class when it is found; only
            // ClassNotFoundException maps to false, so other loading errors propagate to the
            // caller.
            Class.forName("com.calverex.sdk.matter.certified.MatterCertifiedPlugin");
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    // Debug logging is disabled.
    public static void logDebug(String tag, String text) {
    }

    public static void logInfo(String tag, String text) {
        try {
            Class<?> clazz = Class.forName("android.util.Log");
            Method method = clazz.getMethod("i", String.class, String.class);
            method.invoke(null, TAG, tag + "  " + text);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void logErrorMessage(String tag, String text) {
        try {
            Class<?> clazz = Class.forName("android.util.Log");
            Method method = clazz.getMethod("e", String.class, String.class);
            method.invoke(null, TAG, tag + "  " + text);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Created when CertifiedUtil is first loaded; tasks posted here run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static long startTime;
    public static long commissionStartTime;

    public static void markStart() {
        startTime = commissionStartTime = SystemClock.elapsedRealtime();
        // Produces no output because logDebug has an empty body.
        logDebug("", "start");
    }

    /**
     * Static and shared by all callers; cancelScan only ever sets it to true and nothing in this
     * class sets it back.
     */
    public static boolean scanCancelled = false;

    public static void cancelScan() {
        scanCancelled = true;
    }

    public static boolean isScanCancelled() {
        return scanCancelled;
    }

    public static void startScan(final long timeout, final int discriminator, final boolean shortDiscriminator, final List<DiscoveryBeanListener> mDiscoveryListenerList) {
        logInfo(TAG,"has certify plugin, start scan by dns-sd.");
        L.i(TAG, "start scan by dns-sd.");
        DiscoverServiceImp.getInstance()
                .startDiscoveryServicesByNsd(timeout, new IMatterNsdDiscoverListener() {

                    @Override
                    public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                        L.i(TAG, "startDiscoveryServicesByNsd success: " + matterDiscoveryInfo);
                        // Matches with the three-argument form, unlike the BLE path, which passes
                        // an extra true.
                        boolean match = MatterDiscoverHelper.matchDiscriminator(matterDiscoveryInfo.discriminator, discriminator, shortDiscriminator);
                        if (match) {
                            for (DiscoveryBeanListener it : mDiscoveryListenerList) {
                                DiscoveryBean discoveryBean = new DiscoveryBean();
                                discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                                // setThingMatter is true only when the service advertised a
                                // rotating identifier.
                                discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                                discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                                discoveryBean.setParseObject(matterDiscoveryInfo);
                                // Writes into featureInfo, so it requires DiscoveryBean to create
                                // that object itself; a null featureInfo would throw here.
                                discoveryBean.featureInfo.msv = matterDiscoveryInfo.msv;
                                UuidInfo uuidInfo = matterDiscoveryInfo.uuidInfo;
                                // A null uuidInfo leaves the config bit unset.
                                if (uuidInfo != null && uuidInfo.isMultiGw()) {
                                    discoveryBean.featureInfo.setConfigBitEnable(1);
                                }
                                discoveryBean.setDiscoveryDiscriminator(matterDiscoveryInfo.discriminator);
                                it.onDiscovered(discoveryBean);
                            }
                        } else {
                            // Non-matching services are only logged at debug level and reach no
                            // listener.
                            L.d(TAG, "**** matterDiscoveryInfo.discriminator" + matterDiscoveryInfo.discriminator + " origin: " + discriminator + " shortDiscriminator: " + shortDiscriminator);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.w(TAG, "startDiscoveryServicesByNsd error: " + errorMsg);
                        // The listener removes itself on error, but the BLE task below is still
                        // posted.
                        DiscoverServiceImp.getInstance()
                                .removeListener(this);
                    }
                });

        // The delay is a fixed 15000 ms whatever the timeout, so BLE scanning begins 15 s after
        // this call while the task still receives the full timeout value.
        mainHandler.postDelayed(new CertifiedUtil$BleScanTask(timeout, discriminator,
                shortDiscriminator, mDiscoveryListenerList),
                15000L);
    }

    @Keep
    public static void setHeartbeatTime(int time) {
        // The value goes to DeviceHeartBeatManager unchanged, with no range check here.
        DeviceHeartBeatManager.setHeartbeatInterval(time);
        logInfo(TAG, "set heartbeat timeout: " + time);
    }
}
