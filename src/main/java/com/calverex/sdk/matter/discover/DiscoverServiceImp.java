/*
 * Runs one shared mDNS search for commissionable Matter devices (_matterc._udp) through
 * NsdUDPResolver and passes each resolved record to a static listener set.
 * startDiscoveryServicesByNsd sets a deadline, adds the caller's listener, starts the resolver and
 * queues a retry message on a main-looper handler. That message restarts the resolver every 30 s
 * until the deadline passes, then sends that listener a timeout error. Records come back through
 * the host-address listener wired in the constructor, which calls resolveUuidInfo, getMultiGwDelay
 * and notifyListeners in that order.
 */
package com.calverex.sdk.matter.discover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.calverex.sdk.matter.api.IDiscoverBonjourService;
import com.calverex.sdk.matter.api.IHostAddressListener;
import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.util.uuid.ThingMatterUUIDParser;
import com.calverex.sdk.matterlib.ActivatorStatusHolder;
import com.calverex.sdk.matterlib.ActivatorState;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IDiscoveryServiceListener;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.UuidInfo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

@RequiresApi
public class DiscoverServiceImp implements IDiscoverBonjourService {

    public final static String logTag = "thing_matter DiscoverServiceImp";

    /**
     * What-code of the single self-requeuing message that carries a RetryBean; the host-address
     * listener removes it as soon as a record arrives.
     */
    public static final int MSG_RETRY_DISCOVERY = 111;
    /**
     * The deadline is checked only at these ticks, so a timeout arrives late: with a 45 s timeout,
     * the 30 s tick restarts the resolver and the 60 s tick reports the timeout.
     */
    public static final int RETRY_DELAY_MS = 30_000;

    /**
     * Static, so every caller of getInstance shares it; copy-on-write, so notifyListeners iterates
     * a snapshot even if a listener is added or removed meanwhile, and adding one listener twice
     * keeps one entry.
     */
    public static final CopyOnWriteArraySet<IMatterNsdDiscoverListener> listeners = new CopyOnWriteArraySet<>();

    public volatile static DiscoverServiceImp instance;

    public IHostAddressListener hostAddressListener;

    /**
     * Bound to the main looper, so retries, timeouts and delayed multi-gateway forwards all run on
     * the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (MSG_RETRY_DISCOVERY == msg.what) {
                RetryBean data = (RetryBean) msg.obj;
                long currentTimestamp = SystemClock.elapsedRealtime();
                L.d(logTag, "Current elapsedRealtime: " + currentTimestamp);
                // The test is strictly later than the deadline, so a tick landing exactly on it
                // still retries once more.
                if (currentTimestamp > data.endTimestamp) {
                    this.removeMessages(MSG_RETRY_DISCOVERY);
                    L.i(logTag, "Scan time out.");
                    data.listener.onError("3004", "Scan time out.");
                } else {
                    L.i(logTag, "Retry dns sd discovery, " + data);
                    NsdUDPResolver.INSTANCE.stop();
                    startNsdDiscovery();
                    Message message = Message.obtain();
                    message.what = MSG_RETRY_DISCOVERY;
                    message.obj = data;
                    // Requeues the same RetryBean, so the deadline and listener carry across every
                    // restart.
                    sendMessageDelayed(message, RETRY_DELAY_MS);
                }

            }

        }

    };

    public static class RetryBean implements Serializable {

        long endTimestamp;
        IMatterNsdDiscoverListener listener;

        public RetryBean(long endTimestamp, IMatterNsdDiscoverListener listener) {
            this.endTimestamp = endTimestamp;
            this.listener = listener;
        }

        @Override
        public String toString() {
            return "RetryBean{" +
                    ", endTimestamp=" + endTimestamp +
                    ", listener=" + listener +
                    '}';
        }
    }

    public static DiscoverServiceImp getInstance() {
        if (null == instance) {
            synchronized (DiscoverServiceImp.class) {
                if (null == instance)
                    instance = new DiscoverServiceImp();
            }
        }
        return instance;
    }

    /**
     * Registers the host-address listener with the resolver before any discovery starts, so that
     * records reach this instance.
     */
    public DiscoverServiceImp() {
        hostAddressListener = new DiscoverServiceImp$HostAddressListener(this);
        NsdUDPResolver.INSTANCE.setListener(hostAddressListener);
    }

    /**
     * Returns 0 unless uuidInfo is present, flags node-ID reuse and is multi-gateway; only then
     * does ActivatorStatusHolder compute the delay from vendor ID, product ID and discriminator
     * for the mDNS channel.
     */
    public final long getMultiGwDelay(MatterDiscoveryInfo matterDiscoveryInfo) {
        long delay = 0;
        if (matterDiscoveryInfo != null) {
            UuidInfo uuidInfo = matterDiscoveryInfo.uuidInfo;
            if (uuidInfo != null && uuidInfo.nodeIdReuseFlag && uuidInfo.isMultiGw()) {
                int vendorId = matterDiscoveryInfo.vendorId;
                int productId = matterDiscoveryInfo.productId;
                int discriminator = matterDiscoveryInfo.discriminator;
                delay = ActivatorStatusHolder.getInstance().computeDelay(vendorId, productId, discriminator, ConnectResult.DiscoveryType.MDNS);
            }
        }
        return delay;
    }

    public final void notifyListeners(@NonNull final MatterDiscoveryInfo matterDiscoveryInfo) {
        for (IMatterNsdDiscoverListener listener : listeners) {
            listener.matterDnsDiscover(matterDiscoveryInfo);
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops any delayed multi-gateway forwards still queued.
     * Because the listeners are cleared, a later search must register its listener again, which
     * startDiscoveryServicesByNsd does.
     */
    public void stopDiscovery() {
        NsdUDPResolver.INSTANCE.stop();
        handler.removeMessages(MSG_RETRY_DISCOVERY);
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    public final void addListener(IMatterNsdDiscoverListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IMatterNsdDiscoverListener listener) {
        listeners.remove(listener);
    }

    /**
     * Failures are caught and logged after the resolver is stopped; no listener is told, but a
     * queued retry message tries again at its next tick.
     */
    public final void startNsdDiscovery() {
        L.i(logTag, "discover dns sd record");
        try {
            ActivatorState.lastStatus = ActivatorState.currentStatus;
            L.i(logTag, "[PAIR_MATTER_ ] current status is: " + ActivatorState.currentStatus);
            NsdUDPResolver.INSTANCE.start("_matterc._udp.");
        } catch (Throwable th) {
            th.printStackTrace();
            NsdUDPResolver.INSTANCE.stop();
            L.e(logTag, th.toString(), th);
        }
    }

    @Override
    public void connectDeviceByBle(int i, boolean z, long j, IDiscoveryServiceListener listener) {

    }

    /**
     * Prefers the thing rotating identifier and falls back to the standard one. If both are empty,
     * uuidInfo is untouched; a null parse result gives an empty UuidInfo, and a parse exception
     * leaves the old value.
     */
    public final void resolveUuidInfo(@NonNull MatterDiscoveryInfo matterDiscoveryInfo) {
        String rotatingDeviceIdentifier = matterDiscoveryInfo.thingRotatingDeviceIdentifier;
        if (TextUtils.isEmpty(rotatingDeviceIdentifier)) {
            rotatingDeviceIdentifier = matterDiscoveryInfo.rotatingDeviceIdentifier;
        }

        if (!TextUtils.isEmpty(rotatingDeviceIdentifier)) {
            try {
                UuidInfo uuidInfo = ThingMatterUUIDParser.INSTANCE.parseUuidInfo(rotatingDeviceIdentifier);
                if (uuidInfo != null) {
                    matterDiscoveryInfo.uuidInfo = uuidInfo;

                } else {
                    L.w(logTag, "thing uuid info is empty.");
                    matterDiscoveryInfo.uuidInfo = new UuidInfo();
                }
            } catch (Throwable th) {
                L.w(logTag, "parse thing uuid error：" + th);
            }

        }
    }

    @Override
    public void startDiscoveryServicesByNsd(final long timeout, final IMatterNsdDiscoverListener matterNsdDiscoverListener) {
        L.i(logTag, "start discovery services by nsd, timeout: " + timeout);
        // elapsedRealtime is monotonic, so wall-clock changes don't shift the deadline; for
        // example, a timeout of 180000 at 1000000 gives 1180000.
        long all = SystemClock.elapsedRealtime() + timeout;
        L.d(logTag, "all elapsedRealtime: " + all);
        // Only one retry chain runs at a time: a new search replaces the old deadline, and the
        // previous listener stays subscribed but no longer receives the timeout error.
        handler.removeMessages(MSG_RETRY_DISCOVERY);
        Message message = Message.obtain();
        message.what = MSG_RETRY_DISCOVERY;
        message.obj = new RetryBean(all, matterNsdDiscoverListener);
        handler.sendMessageDelayed(message, RETRY_DELAY_MS);
        // Added before the resolver starts, so the listener is already in the set when the first
        // record is forwarded.
        addListener(matterNsdDiscoverListener);
        startNsdDiscovery();

    }

}
