/*
 * A bound Android service that resolves one network service advertisement by racing two resolvers:
 * a direct multicast DNS lookup and the platform NsdManager resolve. Each resolve call through the
 * binder resets a shared result counter, acquires the multicast lock and submits both resolvers to
 * the shared executor. Both resolvers report into two synchronized methods that use the counter so
 * the caller's listener hears exactly one outcome per call. The multicast lock is released when
 * that outcome is delivered, and destroy requests end the whole process.
 */
package com.calverex.sdk.matter.discover.nsd;

import android.app.Service;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.calverex.sdk.matter.nsd.INsdResolveService;
import com.calverex.sdk.matter.nsd.IResolveListener;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matterlib.MatterDiscoverHelper;
import com.calverex.sdk.mdns.Lookup;
import com.calverex.sdk.mdns.MulticastDNSService;
import com.calverex.sdk.mdns.ServiceInstance;
import com.calverex.smart.android.common.task.ThingExecutor;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class NsdResolveService extends Service {
    public final String logTag = "matter NsdResolveService";
    /**
     * Binder handed out by onBind; its two methods are the service's only entry points for
     * callers.
     */
    public final INsdResolveService.Stub binder = new INsdResolveService.Stub() {
        public void destroy() {
            CertifiedUtil.logInfo(NsdResolveService.this.logTag, "destroy() called.");
            // Killing the process rather than stopping the service ends every pending resolve with
            // no callback to its listener.
            Process.killProcess(Process.myPid());
        }

        public void resolve(final NsdServiceInfo nsdServiceInfo, final IResolveListener iResolveListener) {
            CertifiedUtil.logInfo(NsdResolveService.this.logTag, "resolveService: " + nsdServiceInfo + " resolveResultCount :" + NsdResolveService.this.resolveResultCount.get());
            // The lock is reference counted, and this single acquire is matched by the single
            // release made when the outcome is reported.
            NsdResolveService.this.multicastLock.acquire();
            // Resetting here assumes one resolve at a time, since a second call would discard the
            // count of a resolve still in flight.
            NsdResolveService.this.resolveResultCount.set(0);
            // mDNS lookup and NsdManager resolve run side by side; the first success wins
            Runnable r0 = new Runnable() {
                public void run() {
                    NsdResolveService.this.resolveViaMdns(nsdServiceInfo, iResolveListener);
                }
            };
            ThingExecutor.getInstance().excutorCallerRunsPolicy(r0);
            Runnable r02 = new Runnable() {
                public void run() {
                    NsdResolveService.this.resolveViaNsd(nsdServiceInfo, iResolveListener);
                }
            };
            ThingExecutor.getInstance().excutorCallerRunsPolicy(r02);
        }
    };
    /**
     * Counts results for the current resolve: each failure adds one, and the first success jumps
     * it to 2.
     */
    public final AtomicInteger resolveResultCount = new AtomicInteger(0);
    public NsdManager nsdManager;
    public MulticastDNSService mdnsService = null;
    public WifiManager.MulticastLock multicastLock;

    // Failure is only reported once both resolvers have failed
    public final synchronized void reportResolveFailure(String str, NsdServiceInfo nsdServiceInfo, int i, IResolveListener iResolveListener) {
        CertifiedUtil.logErrorMessage(this.logTag, "serviceResolveFailed from: " + str + " ,resolveResultCount: " + this.resolveResultCount.get());
        // Trace of a success followed by a failure: the success pins the count at 2, so this
        // failure raises it to 3, fails the check and stays silent.
        int incrementAndGet = this.resolveResultCount.incrementAndGet();
        // Only the second of two failures lands exactly on 2, which is when the listener is told.
        if (incrementAndGet != 2) {
            CertifiedUtil.logInfo(this.logTag, "resolveFailed: wait next resolve");
            return;
        }
        if (iResolveListener != null) {
            try {
                iResolveListener.onResolveFailed(nsdServiceInfo, i);
            } catch (Exception e) {
                e.printStackTrace();
                CertifiedUtil.logError(this.logTag, "resolve", e);
            }
        }
        // Reached at most once per resolve, so the lock is released once for the one acquire.
        WifiManager.MulticastLock multicastLock2 = this.multicastLock;
        if (multicastLock2.isHeld()) {
            multicastLock2.release();
        }
    }

    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public void onCreate() {
        super.onCreate();
        this.nsdManager = (NsdManager) getSystemService("servicediscovery");
        WifiManager.MulticastLock createMulticastLock = ((WifiManager) getApplicationContext().getSystemService("wifi")).createMulticastLock("chipMulticastLock");
        this.multicastLock = createMulticastLock;
        // With reference counting, each acquire needs its own release before the lock is truly let
        // go.
        createMulticastLock.setReferenceCounted(true);
    }

    public void onDestroy() {
        super.onDestroy();
        CertifiedUtil.logInfo(this.logTag, "onDestroy");
        stopForeground(true);
        Process.killProcess(Process.myPid());
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        CertifiedUtil.logInfo(this.logTag, "onStartCommand intent：" + intent + " flags: " + i + " startId: " + i2);
        // The value 2 is START_NOT_STICKY, so the system does not restart the service after
        // killing it.
        return 2;
    }

    // The first success is reported; the count is then pinned so later results are ignored
    public final synchronized void reportResolved(String from, NsdServiceInfo info, IResolveListener listener) {
        CertifiedUtil.logInfo(this.logTag, "serviceResolvedSuccess: from: " + from + " ,resolveResultCount: " + this.resolveResultCount.get());
        // The first success sees 1 (no failure yet) or 2 (after one failure); a second success
        // sees 3 and is dropped.
        if (this.resolveResultCount.incrementAndGet() > 2) {
            CertifiedUtil.logInfo(this.logTag, "serviceResolved: resolved has return,ignore");
            return;
        }
        // Pinning to 2 means a later failure yields 3 and a later success yields 3, so neither
        // reaches the listener.
        this.resolveResultCount.set(2);
        if (listener != null) {
            try {
                listener.onServiceResolved(info);
            } catch (RemoteException e) {
                e.printStackTrace();
                CertifiedUtil.logError(this.logTag, "onServiceResolved", e);
            }
        }
        WifiManager.MulticastLock lock = this.multicastLock;
        if (lock.isHeld()) {
            lock.release();
        }
    }

    public final void resolveViaNsd(NsdServiceInfo info, final IResolveListener listener) {
        // The platform delivers the result through this callback, which forwards it under the
        // "nsd" label.
        this.nsdManager.resolveService(info, new NsdManager.ResolveListener() {
            public void onResolveFailed(NsdServiceInfo info, int i) {
                NsdResolveService nsdResolveService = NsdResolveService.this;
                nsdResolveService.reportResolveFailure("nsd", info, i, listener);
            }

            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                NsdResolveService nsdResolveService = NsdResolveService.this;
                nsdResolveService.reportResolved("nsd", serviceInfo, listener);
            }
        });
    }

    public final void resolveViaMdns(NsdServiceInfo nsdServiceInfo, IResolveListener iResolveListener) {
        NsdServiceInfo nsdServiceInfo2;
        try {
            // Created lazily and shared by every later lookup; the lock stops two concurrent first
            // lookups from each creating an instance.
            synchronized (this) {
                if (this.mdnsService == null) {
                    this.mdnsService = new MulticastDNSService();
                }
            }
            String type = nsdServiceInfo.getServiceType();
            // Adds the trailing dot only when it is missing, so the name below never gets a
            // doubled dot.
            if (!type.endsWith(".")) {
                type = type + ".";
            }
            // For name ABC and type _matterc._udp this builds the query name
            // ABC._matterc._udp.local. before the lookup runs.
            Lookup lookup = new Lookup(nsdServiceInfo.getServiceName() + "." + type + "local.", 255, 1);
            lookup.setQuerier(this.mdnsService.getQuerier());
            ServiceInstance[] records = lookup.lookupServices();
            // Only the first returned instance is converted; an empty result counts as a failure.
            if (records.length > 0) {
                nsdServiceInfo2 = MatterDiscoverHelper.toNsdServiceInfo(records[0]);
            } else {
                nsdServiceInfo2 = null;
            }
            if (nsdServiceInfo2 == null) {
                reportResolveFailure("mdns", nsdServiceInfo, -1, iResolveListener);
            } else {
                reportResolved("mdns", nsdServiceInfo2, iResolveListener);
            }
        } catch (IOException e) {
            e.printStackTrace();
            reportResolveFailure("mdns", nsdServiceInfo, -1, iResolveListener);
        }
    }
}
