package com.calverex.sdk.matter.discover;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.calverex.sdk.matter.api.IHostAddressListener;
import com.calverex.sdk.matterlib.MatterDiscoverHelper;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.base.ThingSmartSdk;

import java.util.ArrayDeque;

/**
 * Browses DNS-SD for commissionable Matter devices through Android's NSD and resolves each one found; its
 * TXT record is read by MatterDiscoverHelper and handed to the listener. Written from its callers (in no
 * file of the tree).
 */
public enum NsdUDPResolver {
    INSTANCE;

    private static final String TAG = "thing_matter NsdUDPResolver";

    private IHostAddressListener listener;
    private NsdManager.DiscoveryListener discoveryListener;
    private final ArrayDeque<NsdServiceInfo> pendingResolves = new ArrayDeque<>();
    private boolean resolving;

    public void setListener(IHostAddressListener listener) {
        this.listener = listener;
    }

    public synchronized void start(String serviceType) {
        stop();
        NsdManager nsdManager = nsdManager();
        if (nsdManager == null) {
            notifyFailure("-1", "NSD is not available");
            return;
        }
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String type, int errorCode) {
                notifyFailure(String.valueOf(errorCode), "start discovery failed");
            }

            @Override
            public void onStopDiscoveryFailed(String type, int errorCode) {
                L.w(TAG, "stop discovery failed " + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String type) {
                L.i(TAG, "discovery started " + type);
            }

            @Override
            public void onDiscoveryStopped(String type) {
                L.i(TAG, "discovery stopped " + type);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                enqueueResolve(nsdManager, serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                L.i(TAG, "service lost " + serviceInfo.getServiceName());
            }
        };
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public synchronized void stop() {
        NsdManager nsdManager = nsdManager();
        if (discoveryListener != null && nsdManager != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (IllegalArgumentException e) {
                L.w(TAG, "discovery was not running");
            }
        }
        discoveryListener = null;
        pendingResolves.clear();
    }

    public void clear() {
        stop();
        listener = null;
    }

    private void notifyFailure(String code, String message) {
        IHostAddressListener current = listener;
        if (current != null) {
            current.onFailure(code, message);
        }
    }

    private synchronized void enqueueResolve(NsdManager nsdManager, NsdServiceInfo serviceInfo) {
        pendingResolves.add(serviceInfo);
        resolveNext(nsdManager);
    }

    private synchronized void resolveDone(NsdManager nsdManager) {
        resolving = false;
        resolveNext(nsdManager);
    }

    private synchronized void resolveNext(NsdManager nsdManager) {
        if (resolving || pendingResolves.isEmpty()) {
            return;
        }
        resolving = true;
        nsdManager.resolveService(pendingResolves.poll(), new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                notifyFailure(String.valueOf(errorCode), "resolve failed: " + info.getServiceName());
                resolveDone(nsdManager);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo info) {
                IHostAddressListener current = listener;
                if (current != null && info.getHost() != null) {
                    current.hostAddress(MatterDiscoverHelper.parseTxtRecords(info.getAttributes(),
                            info.getHost().getHostAddress(), info.getPort()));
                }
                resolveDone(nsdManager);
            }
        });
    }

    private static NsdManager nsdManager() {
        Context context = ThingSmartSdk.getApplication();
        return context == null ? null : (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }
}
