/*
 * Queues operational device names for mDNS resolution and runs the resolutions one at a time, only
 * while Wi-Fi is connected. enqueue and enqueueFirst add a ResolvingTask that names this manager
 * as its callback. executeNextResolveTask2 takes the head task, marks its name active and runs it.
 * When a task throws, or the resolver reports a failure (onFailure) or a success
 * (handleServiceResolve), the name is released and the next task starts, so callbacks drive the
 * queue forward. Resolved names are passed on to HighQualityDeviceConnectionManager, and reset
 * drops all queued and active state, including NsdResolver's.
 */
package com.calverex.sdk.matterlib;

import android.os.Handler;
import android.os.Looper;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.connect.bean.ResolvingTask;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.util.Deque;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public class LowQualityDeviceConnectionManager implements MatterMdnsCallback {
    public static final String LOG_TAG = "onlineManager  LowQualityDeviceConnectionManager";
    public static final LowQualityDeviceConnectionManager INSTANCE = new LowQualityDeviceConnectionManager();
    public static boolean initialized = false;
    // Operational names whose resolve task has been started
    public final Set<String> activeNames = new CopyOnWriteArraySet<>();
    public final Deque<ResolvingTask> pendingTasks = new ConcurrentLinkedDeque<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LowQualityDeviceConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Same checks as enqueue, but the task jumps ahead of everything already waiting. A name with
     * a resolve in flight, or one missing from the operational device map, is ignored.
     */
    public void enqueueFirst(String operationalDeviceName) {
        if (!this.activeNames.contains(operationalDeviceName) && ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().containsKey(operationalDeviceName)) {
            this.pendingTasks.addFirst(new ResolvingTask(operationalDeviceName, this));
        }
    }

    public void enqueue(String operationalDeviceName) {
        if (!this.activeNames.contains(operationalDeviceName) && ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().containsKey(operationalDeviceName)) {
            this.pendingTasks.add(new ResolvingTask(operationalDeviceName, this));
        }
    }

    public void executeNextResolveTask2() {
        // Without Wi-Fi nothing is dequeued. Tasks stay pending until a later call to this method
        // finds Wi-Fi connected.
        if (!NetworkUtil.isWifi(ThingSmartNetWork.getAppContext())) {
            L.d(LOG_TAG, "executeNextResolveTask: wifi is not connected");
            return;
        }
        try {
            if (!this.pendingTasks.isEmpty()) {
                L.d(LOG_TAG, "executeNextResolveTask");
                ResolvingTask resolvingTask = this.pendingTasks.remove();
                String operationalName = resolvingTask.operationalName;
                // The name is marked active before run, so enqueue calls for it are rejected while
                // its resolve is outstanding. It is cleared again in onFailure, in
                // handleServiceResolve or in the catch below.
                this.activeNames.add(operationalName);
                try {
                    resolvingTask.run();
                } catch (Throwable th) {
                    L.e(LOG_TAG, "executeNextResolveTask() " + th);
                    // A task whose run throws gets no resolver callback, so its name is freed here
                    // and the next task is started at once. Each recursion removes one task, so
                    // the depth is bounded by the queue length.
                    this.activeNames.remove(operationalName);
                    executeNextResolveTask2();
                }
            }
        } catch (Throwable th) {
            // This also catches remove() on a deque that another thread emptied after the isEmpty
            // check, since ConcurrentLinkedDeque.remove throws NoSuchElementException when empty.
            L.e(LOG_TAG, "executeNextResolveTask() " + th);
        }
    }

    @Override
    public void onFailure(String operationalName, String error) {
        AiStreamLogger.logConcat("onResolveFailed: ", operationalName, LOG_TAG);
        // Freeing the name lets it be queued again, and the next pending task is started so one
        // failure does not stall the queue.
        this.activeNames.remove(operationalName);
        executeNextResolveTask2();
    }

    public void reset() {
        this.activeNames.clear();
        this.pendingTasks.clear();
        // The resolver's own state is cleared as well, so no earlier work stays behind when
        // queuing starts again.
        NsdResolver.getInstance().clear2();
    }

    @Override
    public void handleServiceBrowse(String[] serviceTypes, String domain, long errorCode, long interfaceId) {
        L.d(LOG_TAG, "Not support yet.");
    }

    @Override
    public void handleServiceResolve(String serviceName, String registeredType, String fullName, String hostName, int port, Map txtRecordMap, long interfaceId, long errorCode) {
        AiStreamLogger.logConcat("handleServiceResolve: ", serviceName, LOG_TAG);
        // The resolved service name is used as the operational name key. Only a match with a name
        // added in executeNextResolveTask2 clears it.
        this.activeNames.remove(serviceName);
        executeNextResolveTask2();
        // The next resolve is started before the handoff, so the queue keeps moving even if
        // addDevice is slow.
        HighQualityDeviceConnectionManager.getInstance().addDevice(serviceName);
    }
}
