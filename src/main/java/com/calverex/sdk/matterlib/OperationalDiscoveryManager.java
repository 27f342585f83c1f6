package com.calverex.sdk.matterlib;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Browses DNS-SD for commissioned Matter devices ("_matter._tcp", one service per operational name) through
 * Android's NSD and keeps the names found; a discovery with a callback reports its end after a fixed window.
 * Written from its callers (in no file of the tree).
 */
public class OperationalDiscoveryManager {
    public static final String SERVICE_TYPE = "_matter._tcp.";
    private static final long DISCOVERY_WINDOW_MS = 3000;
    private static final String TAG = "thing_matter OperationalDiscoveryManager";
    private static final OperationalDiscoveryManager INSTANCE = new OperationalDiscoveryManager();

    private final Set<String> discoveredServices = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NsdManager.DiscoveryListener discoveryListener;

    public interface DiscoveryCallback {
        void onDiscoveryComplete();
    }

    public static OperationalDiscoveryManager getInstance() {
        return INSTANCE;
    }

    public Set<String> getDiscoveredServices() {
        return discoveredServices;
    }

    public void startDiscovery(DiscoveryCallback callback) {
        startDiscovery();
        handler.postDelayed(callback::onDiscoveryComplete, DISCOVERY_WINDOW_MS);
    }

    public synchronized void startDiscovery() {
        NsdManager nsdManager = nsdManager();
        if (nsdManager == null || discoveryListener != null) {
            return;
        }
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String type, int errorCode) {
                L.w(TAG, "start discovery failed " + errorCode);
                discoveryListener = null;
            }

            @Override
            public void onStopDiscoveryFailed(String type, int errorCode) {
                L.w(TAG, "stop discovery failed " + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String type) {
                L.i(TAG, "discovery started");
            }

            @Override
            public void onDiscoveryStopped(String type) {
                L.i(TAG, "discovery stopped");
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                discoveredServices.add(serviceInfo.getServiceName());
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                discoveredServices.remove(serviceInfo.getServiceName());
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public synchronized void destroy() {
        NsdManager nsdManager = nsdManager();
        if (nsdManager != null && discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (IllegalArgumentException e) {
                L.w(TAG, "discovery was not running");
            }
        }
        discoveryListener = null;
        discoveredServices.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private static NsdManager nsdManager() {
        Context context = ThingSmartSdk.getApplication();
        return context == null ? null : (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }
}
