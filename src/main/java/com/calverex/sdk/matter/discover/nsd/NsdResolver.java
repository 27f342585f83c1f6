/*
 * Resolves DNS-SD service names for the CHIP ServiceResolver interface by first trying three local
 * shortcuts and otherwise forwarding the lookup to a bound NsdResolveService over the
 * INsdResolveService binder. resolve() checks the shared-device map, the one-shot device IP from
 * MatterCommissionDevice and a 30-second result cache, then records a ResolveTask keyed by service
 * name, queues the name and binds the service. When the binding connects, a loop on a
 * single-thread executor takes names from the queue, posts a 4-second timeout on the main looper
 * and calls the remote resolve. Success caches the result and answers the task's callback; a first
 * failure or timeout destroys the remote service so the disconnect, rebind and reconnect re-queue
 * the name, and a second failure drops it. The volatile serviceRunning and serviceStopped flags,
 * the shared maps and the queue tie these threads together.
 */
package com.calverex.sdk.matter.discover.nsd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import chip.devicecontroller.NetworkLocation;
import chip.platform.ChipMdnsCallback;
import chip.platform.ServiceResolver;

import com.calverex.sdk.matter.discover.bean.SharedDeviceLocation;
import com.calverex.sdk.matter.nsd.INsdResolveService;
import com.calverex.sdk.matter.nsd.IResolveListener;
import com.calverex.sdk.matterlib.ResolveTask;
import com.calverex.sdk.matterlib.MatterCommissionDevice;
import com.calverex.sdk.matterlib.IpAddressResponse;
import com.calverex.sdk.matterlib.MatterMdnsCallback;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Process-wide resolver reached through getInstance(); the maps, flags and queue below are shared
 * between callers of resolve(), the resolve loop thread, binder callbacks and the main-looper
 * timeout handler.
 */
@RequiresApi
public class NsdResolver implements ServiceResolver {
    public static NsdResolver getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance when SingletonHolder is first touched, which
     * happens on the first getInstance() call.
     */
    public static class SingletonHolder {
        public static NsdResolver instance = new NsdResolver();
    }

    public final static String TAG = "onlineManager NsdResolver";
    /**
     * Action and category are set on the bind intent in startNsdService.
     */
    public static final String  NSD_ACTION = "thing.intent.action.nsd";
    public static final String THING_CATEGORY = "thing";

    /**
     * Set in onServiceConnected and nulled in onServiceDisconnected; the resolve loop uses the
     * reference passed to startResolver2 instead of this field, while stopResolveService2 reads
     * the field.
     */
    public volatile INsdResolveService nsdService;
    public final ExecutorService resolveExecutor = Executors.newSingleThreadExecutor();
    /**
     * True only between onServiceConnected and onServiceDisconnected; the resolve loop runs while
     * it is true and startNsdService binds only while it is false.
     */
    public volatile boolean serviceRunning = false;  // 服务是否已运行
    /**
     * Set by onDestroy2 and reset by startNsdService; while true the loop exits and a disconnect
     * does not trigger a rebind.
     */
    public volatile boolean serviceStopped = false;
    /**
     * Holds service names, not tasks; the loop looks each name up in resolveTasks. Names with a
     * nonzero callback handle and retried names go to the front, others to the back.
     */
    public final LinkedBlockingDeque<String> pendingResolveQueue = new LinkedBlockingDeque<>();
    /**
     * Names that have failed once; their presence marks the next failure as final, and
     * onServiceConnected re-queues them.
     */
    public final Map<String, ResolveTask> retryTasks = new ConcurrentHashMap<>();  // 用于存储需要重试的解析任务
    /**
     * One task per service name: a second resolve() for the same name replaces the earlier task,
     * and the loop answers whichever task is stored when it takes the name.
     */
    public final Map<String, ResolveTask> resolveTasks = new ConcurrentHashMap<>();  // 用于存储需要解析的数据
    /**
     * Filled by all three resolve paths with an elapsedRealtime stamp; read by resolveWithCache
     * and emptied only by onDestroy2 or entry by entry when an expired entry is looked up.
     */
    public Map<String, ResolvedService> resolvedServices = new ConcurrentHashMap<>();  // 存储解析出来的数据

    /**
     * Sentinel put at the queue front on disconnect so that a loop blocked in take() wakes up,
     * sees serviceRunning false and returns.
     */
    public static final String STOP_RESOLVE_COMMAND = "StopResolve";

    /**
     * Message code for the per-name timeout; the message obj is the service name String.
     */
    public static final int RESOLVE_TIMEOUT_WHAT = 233;
    public static final long RESOLVE_TIMEOUT_MS = 4000L;
    /**
     * Runs on the main looper, so timeouts are handled there, while listener failures arrive on
     * binder threads; both end in handleResolveFailure.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            String serviceName = (String) msg.obj;
            // A missing task means the name was already answered or cleared, so a late timeout
            // does nothing.
            ResolveTask resolveTaskBean = resolveTasks.get(serviceName);
            L.i(TAG, "handle resolve timeout: serviceName = " + serviceName + " resolveTaskBean=" + resolveTaskBean);
            if (resolveTaskBean != null) {
                handleResolveFailure(serviceName, resolveTaskBean);
            } else {
                L.i(TAG, "handle resolve timeout, resolveTaskBean is empty.");
            }
        }
    };

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                L.i(TAG, "NsdResolver Service started.");
                nsdService = INsdResolveService.Stub.asInterface(service);
                // Names that failed once are pushed to the front so they are retried first on the
                // fresh connection.
                if (!retryTasks.isEmpty()) {
                    for (Map.Entry<String, ResolveTask> entry : retryTasks.entrySet()) {
                        ResolveTask taskBean = entry.getValue();
                        pendingResolveQueue.addFirst(taskBean.serviceName);
                    }
                }
            } catch (Throwable e) {
                L.w(TAG, "onServiceConnected", e);
            }
            // Set outside the try so the loop still starts if re-queuing throws; the loop is given
            // the new binder reference.
            serviceRunning = true;
            startResolver2(nsdService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            L.i(TAG, "NsdResolver Service disconnected.");
            serviceRunning = false;
            try {
                // Wakes the blocked loop so it can observe serviceRunning false and leave; the
                // next connection starts its own loop.
                pendingResolveQueue.addFirst(STOP_RESOLVE_COMMAND);
            } catch(Throwable e) {
                L.e(TAG, "onServiceDisconnected", e);
            }
            nsdService = null;  // 服务断开时置为 null
            // Rebind only when not destroyed; this is how the first-failure path in
            // handleResolveFailure gets a fresh service.
            if (!serviceStopped) {
                startNsdService(ThingSmartNetWork.getAppContext());
            } else {
                L.i(TAG, "service be stop, should not restart.");
            }
        }
    };

    /**
     * Keyed by operational device name with the elapsedRealtime at which the location was added;
     * entries count for 10 minutes in resolveWithSharedDevice.
     */
    public ConcurrentHashMap<String, SharedDeviceLocation> sharedDevices = new ConcurrentHashMap<>();
    /**
     * Add the shared device location.
     * <p>
     *     That would determine whether the device location is shared,
     *     and if the device is shared, it would use manual IP resolve service for resolving IP address.
     * </p>
     * @param operationalDeviceName String. The matter operational device name.
     * @param networkLocation NetworkLocation. The location info.
     */
    public void addSharedDevice(String operationalDeviceName, NetworkLocation networkLocation) {
        if (operationalDeviceName == null || networkLocation == null) {
            L.w(TAG, "addSharedDevice operationalDeviceName or networkLocation is null");
            return;
        }

        L.i(TAG, "addSharedDevice operationalDeviceName = " + operationalDeviceName + " networkLocation = " + networkLocation);

        // A second call for the same name replaces the location and restarts its 10-minute window.
        sharedDevices.put(operationalDeviceName,
                new SharedDeviceLocation(networkLocation, SystemClock.elapsedRealtime()));
    }

    /**
     * Clear the shared devices.
     */
    public void clearSharedDevices() {
        // Clear shared devices
        sharedDevices.clear();
    }

    /**
     * Try to resolve the service by the shared device.
     * @param serviceName String. The service name.
     * @param serviceType String.  The service type.
     * @param callbackHandle long The callback handle.
     * @param contextHandle long The context handle.
     * @param callback ChipMdnsCallback The callback.
     */
    public final boolean resolveWithSharedDevice(String serviceName, final String serviceType, final long callbackHandle, long contextHandle, final ChipMdnsCallback callback) {
        SharedDeviceLocation sharedDevice = sharedDevices.get(serviceName);
        // Window is 600000 ms: a device added at elapsedRealtime 1000000 is matched until 1599999;
        // after that the entry stays in the map but is ignored.
        if (sharedDevice != null &&
                SystemClock.elapsedRealtime() - sharedDevice.timestamp < 10 * 60 * 1000/*Set the effective capacity to 10 minutes*/) {
            L.i(TAG, "match shared device, use device ip 'null' directly.");

            final NsdServiceInfo serviceInfo = new NsdServiceInfo();
            serviceInfo.setServiceName(serviceName);
            serviceInfo.setServiceType(serviceType);
            serviceInfo.setPort(0);
            serviceInfo.setAttribute("SII", "200");
            serviceInfo.setAttribute("SAI", "300");
            serviceInfo.setAttribute("T", "1");
            try {
                // InetAddress.getByName(null) yields a loopback address, so the answer carries a
                // loopback host and port 0; the stored NetworkLocation is not read here.
                serviceInfo.setHost(InetAddress.getByName(null));
            } catch (UnknownHostException e) {
                L.w(TAG, "setHost error, continue resolve");
                return false;
            }

            // Cached so resolveWithCache can answer repeats for 30 seconds, unless the type is
            // _matterc._udp..
            resolvedServices.put(serviceName, new ResolvedService(serviceInfo, SystemClock.elapsedRealtime()));

            // The callback is handed to ThingExecutor rather than invoked inline; returning true
            // tells resolve() to skip the other paths.
            ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                @Override
                public void run() {
                    callback.handleServiceResolve(
                            serviceName,
                            serviceType,
                            serviceInfo.getHost().getHostName(),
                            serviceInfo.getHost().getHostAddress(),
                            serviceInfo.getPort(),
                            serviceInfo.getAttributes(),
                            callbackHandle,
                            contextHandle);
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Answers directly from the IpAddressResponse held by MatterCommissionDevice, but only when
     * its deviceAddress equals serviceName; IPv4 is preferred and IPv6 is used when IPv4 is empty.
     */
    public final boolean resolveWithDeviceIp(String serviceName, final String serviceType, final long callbackHandle, long contextHandle, final ChipMdnsCallback callback) {
        IpAddressResponse ipAddressResponse = MatterCommissionDevice.getInstance().ipAddressResponse;
        if (ipAddressResponse != null && TextUtils.equals(serviceName, ipAddressResponse.deviceAddress)) {
            String deviceIp = ipAddressResponse.ipv4;
            if (TextUtils.isEmpty(deviceIp)) {
                deviceIp = ipAddressResponse.ipv6;
            }

            // 清空ip信息，保证只走一次ip直连流程
            MatterCommissionDevice.getInstance().ipAddressResponse = null;

            // The response is cleared before this check, so a match with neither address still
            // consumes it and falls through to the later paths.
            if (!TextUtils.isEmpty(deviceIp)) {
                L.i(TAG, "use device ip '" + deviceIp + "' directly.");
                final NsdServiceInfo serviceInfo = new NsdServiceInfo();
                serviceInfo.setServiceName(serviceName);
                serviceInfo.setServiceType(serviceType);
                // Port comes from the response, unlike the shared-device path, which uses 0.
                serviceInfo.setPort(ipAddressResponse.port);
                serviceInfo.setAttribute("SII", "200");
                serviceInfo.setAttribute("SAI", "300");
                serviceInfo.setAttribute("T", "1");
                try {
                    serviceInfo.setHost(InetAddress.getByName(deviceIp));
                } catch (UnknownHostException e) {
                    L.w(TAG, "setHost error, continue resolve");
                    // The response is already cleared, so a failed address parse is not retried by
                    // the next resolve().
                    return false;
                }

                resolvedServices.put(serviceName, new ResolvedService(serviceInfo, SystemClock.elapsedRealtime()));

                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        callback.handleServiceResolve(
                                serviceName,
                                serviceType,
                                serviceInfo.getHost().getHostName(),
                                serviceInfo.getHost().getHostAddress(),
                                serviceInfo.getPort(),
                                serviceInfo.getAttributes(),
                                callbackHandle,
                                contextHandle);
                    }
                });

                return true;
            }
        }
        return false;
    }

    /**
     * Submits one loop per connection; the single-thread executor runs loops one after another, so
     * a loop submitted on reconnect starts once the previous one has returned.
     */
    public void startResolver2(INsdResolveService nsdService) {
        L.i(TAG, "startResolver() called.");
        resolveExecutor.execute(() -> runResolveLoop(nsdService));
    }

    private void runResolveLoop(INsdResolveService nsdService) {
        // Rechecked after every taken item, including the stop sentinel, which is why
        // onServiceDisconnected pushes that sentinel.
        while (!serviceStopped && serviceRunning) {
            try {
                L.d(TAG, "waiting data...");
                // Blocks until a name or the sentinel is queued.
                String serviceName = pendingResolveQueue.take();
                L.d(TAG, "take data, serviceName = " + serviceName);
                if (TextUtils.equals(STOP_RESOLVE_COMMAND, serviceName)) {
                    L.i(TAG, "receive stop command.");
                    continue;
                }
                ResolveTask resolveTaskBean = resolveTasks.get(serviceName);
                // clear2 empties resolveTasks, but names already queued may remain, so they are
                // skipped here.
                if (resolveTaskBean == null) {
                    L.w(TAG, "The task is empty, seems to be cleared by destroy.");
                    continue;
                }

                final NsdServiceInfo serviceInfo = new NsdServiceInfo();
                serviceInfo.setServiceName(resolveTaskBean.serviceName);
                serviceInfo.setServiceType(resolveTaskBean.serviceType);

                ChipMdnsCallback chipMdnsCallback = resolveTaskBean.callback;
                // The timeout is posted before the remote call, so a call that never reports back
                // still ends in handleResolveFailure after 4000 ms.
                Message handleMessage = timeoutHandler.obtainMessage(RESOLVE_TIMEOUT_WHAT, serviceName);
                timeoutHandler.sendMessageDelayed(handleMessage, RESOLVE_TIMEOUT_MS);

                nsdService.resolve(serviceInfo, new IResolveListener.Stub() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        // Handler matches obj by reference, so the captured serviceName String
                        // posted with the message is used here, before the local variable below
                        // shadows it.
                        timeoutHandler.removeMessages(RESOLVE_TIMEOUT_WHAT, serviceName);
                        L.w(TAG, "resolve failed: " + serviceInfo);
                        String serviceName = serviceInfo.getServiceName();
                        handleResolveFailure(serviceName, resolveTaskBean);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        timeoutHandler.removeMessages(RESOLVE_TIMEOUT_WHAT, serviceName);
                        String serviceName = serviceInfo.getServiceName();
                        // A result without a host is handled as a failure and is not cached.
                        InetAddress host = serviceInfo.getHost();
                        if (host == null) {
                            L.e(TAG, "thing_matter Resolved , host is empty.");
                            handleResolveFailure(serviceName, resolveTaskBean);
                            return;
                        }
                        // Only results with a host are cached; the timestamp starts the 30-second
                        // cache window.
                        resolvedServices.put(serviceName, new ResolvedService(serviceInfo, SystemClock.elapsedRealtime()));
                        L.i(TAG, "thing_matter Resolved service success \uD83D\uDE04'"
                                + serviceName + "' to " + host.getHostAddress());
                        // Both entries are removed before the callback, so a later timeout or
                        // failure for this name finds no task.
                        retryTasks.remove(serviceName);
                        resolveTasks.remove(serviceName);
                        // The task's own name, type and handles are passed back, with host and
                        // port from the resolved info.
                        chipMdnsCallback.handleServiceResolve(
                            resolveTaskBean.serviceName,
                            resolveTaskBean.serviceType,
                            host.getHostName(),
                            host.getHostAddress(),
                            serviceInfo.getPort(),
                            serviceInfo.getAttributes(),
                            resolveTaskBean.callbackHandle,
                            resolveTaskBean.contextHandle);
                    }
                });
            } catch (Throwable e) {
                // Any exception, including a remote call on a dead binder, is logged and the loop
                // goes on to the next name while the flags allow.
                e.printStackTrace();
                L.w(TAG, "startResolver", e);
            }
        }
        L.i(TAG, "Stop resolver success. serviceStopFlag: " + serviceStopped + "serviceRunning: " + serviceRunning);
    }

    /**
     * Retry policy allows one retry per name. On the first failure the task is remembered and the
     * remote service is destroyed. The resulting disconnect and rebind re-queue the task at the
     * front. On the second failure the task is dropped, and only a MatterMdnsCallback hears of
     * it.
     */
    public final void handleResolveFailure(String serviceName, ResolveTask resolveTaskBean) {
        L.i(TAG, "restartResolve");
        ResolveTask value = retryTasks.get(serviceName);
        // Example: the first timeout for a name stores it here and destroys the remote service;
        // after reconnect the name is resolved again, and if that also fails the else branch drops
        // it.
        if (value == null) {
            retryTasks.put(serviceName, resolveTaskBean);
            L.i(TAG, "The serviceName resolve failed first, stop the service and retry.");
            stopResolveService2();
        } else {
            L.i(TAG, "The serviceName resolve failed second, ignore it.");
            retryTasks.remove(serviceName);
            // The task may already be gone if clear2 ran, in which case no one is notified.
            ResolveTask remove = resolveTasks.remove(serviceName);
            if (remove != null) {
                chip.platform.ChipMdnsCallback callback = remove.callback;
                // Other ChipMdnsCallback implementations receive no failure call.
                if (callback instanceof MatterMdnsCallback) {
                    // 通知弱引用虚拟回调的解析失败的信息
                    ((MatterMdnsCallback) callback).onFailure(remove.serviceName, remove.serviceType);
                }
            }
        }
    }

    /**
     * Drops queued names, pending tasks, retry marks and shared devices but keeps
     * resolvedServices, so cached results still answer within their 30 seconds.
     */
    public void clear2() {
        L.i(TAG, "clear() called.");
        pendingResolveQueue.clear();
        resolveTasks.clear();
        retryTasks.clear();

        // Clear shared devices
        clearSharedDevices();
    }

    /**
     * Part of ServiceResolver; publishing is not implemented and only logs, as does
     * removeServices.
     */
    @Override
    public void publish(String serviceName, String serviceType, String protocol, int port, String[] keys, byte[][] values, String[] subTypes) {
        L.w(TAG, "Not support yet.");
    }

    /**
     * Guarded by serviceStopped so repeat calls return early; the flag is set before the service
     * is destroyed so the disconnect callback sees it and does not rebind, and the loop stops.
     */
    public void onDestroy2() {
        if (serviceStopped) {
            L.i(TAG, "onDestroy() already stop.");
            return;
        }
        L.i(TAG, "onDestroy() called.");
        serviceStopped = true;
        resolvedServices.clear();
        clear2();
        stopResolveService2();
    }

    @Override
    public void removeServices() {
        L.w(TAG, "Not support yet.");
    }

    /**
     * Shortcut order is shared device, then the one-shot device IP, then the cache; each returns
     * true after handing the answer to ThingExecutor, and only when all three decline does the NSD
     * path run.
     */
    @Override
    public void resolve(String serviceName, String serviceType, final long callbackHandle, long contextHandle, final ChipMdnsCallback callback) {
        L.i(TAG, "Starting dns-sd resolve for '" + serviceName + "'");

        if (resolveWithSharedDevice(serviceName,serviceType,callbackHandle,contextHandle,callback)){
            L.i(TAG, "match shared device.");
            return;
        }

        // Try to resolve with device IP
        if (resolveWithDeviceIp(serviceName,serviceType,callbackHandle,contextHandle,callback)) {
            L.i(TAG, "match thing wifi device.");
            return;
        }

        // Check if the service is in the cache, if resolved in n seconds, it will not be resolved again.
        if (resolveWithCache(serviceName,serviceType,callbackHandle,contextHandle,callback)) {
            L.i(TAG, "The service has been resolved in 30 seconds, ignore it.");
            return;
        }

        // Binding is asynchronous; the name queued below waits in pendingResolveQueue until a
        // connection starts the loop.
        startNsdService(ThingSmartNetWork.getAppContext());

        L.d(TAG, "thing_matter Starting resolve '" + serviceName + "'");
        ResolveTask resolveTaskBean = new ResolveTask(serviceName, serviceType, callbackHandle, contextHandle, callback);
        // The task must be stored before its name is queued, since the loop skips names with no
        // task.
        resolveTasks.put(serviceName, resolveTaskBean);
        // A nonzero callbackHandle jumps the queue: with B and C queued at the back, a name with
        // handle 5 is taken before them, while a name with handle 0 waits behind C.
        if (callbackHandle != 0  /*long 类型不能与 null 比较*/) {
            pendingResolveQueue.addFirst(serviceName);
        } else {
            pendingResolveQueue.addLast(serviceName);
        }
    }

    /**
     * 检查缓存，在 30 秒内，如果已经解析过，则不必再重新解析。
     */
    public final boolean resolveWithCache(String serviceName, final String serviceType, final long callbackHandle, final long contextHandle, final ChipMdnsCallback callback) {
        // Lookups of type _matterc._udp. never use the cache and always go on to the NSD path.
        if (TextUtils.equals(serviceType, "_matterc._udp.")) {
            L.i(TAG, "The service is matter udp, should resolve every time.");
            return false;
        }

        final ResolvedService cached = resolvedServices.get(serviceName);
        if (cached != null) {
            // Window is 30000 ms: resolved at 100000 and asked at 125000 gives 25000, so the
            // cached info answers; asked at 131000 gives 31000, so the entry is removed and false
            // sends the name on.
            if(SystemClock.elapsedRealtime() - cached.resolvedAtMillis < 30 * 1000L) {
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        NsdServiceInfo serviceInfo = cached.serviceInfo;
                        callback.handleServiceResolve(
                                serviceName,
                                serviceType,
                                serviceInfo.getHost().getHostName(),
                                serviceInfo.getHost().getHostAddress(),
                                serviceInfo.getPort(),
                                serviceInfo.getAttributes(),
                                callbackHandle,
                                contextHandle);
                    }
                });
                return true;
            } else {
                L.i(TAG, "The service has been resolved more than 30 seconds, remove it.");
                // 超过30秒，清除旧的解析结果
                resolvedServices.remove(serviceName);
            }
        }
        return false;
    }

    // 启动服务的统一方法
    public void startNsdService(Context context) {
        L.d(TAG, "try to start nsd service");
        // Clears the destroyed state so a resolve() after onDestroy2 brings the service back.
        serviceStopped = false;
        try {
                // serviceRunning turns true only in onServiceConnected, so calls made before the
                // connection arrives also take this branch.
                if (!serviceRunning) {
                    // 服务未连接时，才执行绑定逻辑
                    L.d(TAG, "serviceConnected: " + serviceRunning + " NsdResolveService");
                    Intent serviceIntent = new Intent(context, NsdResolveService.class);
                    serviceIntent.setAction(NSD_ACTION);
                    serviceIntent.addCategory(THING_CATEGORY);

                    // 启动服务并绑定
                    L.d(TAG, "startService in foreground");
                    try {
                        // A startService failure is caught on its own so bindService is still
                        // attempted.
                        context.startService(serviceIntent);
                    } catch (Throwable e) {
                        L.e(TAG, "Start service failed: ", e);
                    }
                    // BIND_AUTO_CREATE creates the service if needed; the connection result
                    // arrives later in serviceConnection.
                    context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                } else {
                    L.d(TAG, "service started");
                }
        } catch (Throwable e) {
            L.e(TAG, "Start service failed: ", e);
        }
    }

    /**
     * Calls destroy() on the bound remote service; the retry path in handleResolveFailure relies
     * on the disconnect that follows. Any failure, including having no bound service, is
     * swallowed.
     */
    public void stopResolveService2() {
        L.i(TAG, "stopResolveService() called.");
        try {
            nsdService.destroy();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Cache entry pairing the resolved info with the elapsedRealtime it was stored at, compared
     * against 30 seconds in resolveWithCache.
     */
    public static class ResolvedService {
        public NsdServiceInfo serviceInfo;
        public long resolvedAtMillis;

        public ResolvedService(NsdServiceInfo serviceInfo, long resolvedAtMillis) {
            this.serviceInfo = serviceInfo;
            this.resolvedAtMillis = resolvedAtMillis;
        }
    }
}
