/*
 * Probes every connected Matter node, one at a time, by reading its vendor id, and then schedules
 * the next pass after heartbeatIntervalSeconds. Each probe is a task on a one-thread scheduled
 * executor. Each probe's outcome decides whether the same iterator advances, retries the node, or
 * marks the node offline. startHeartbeat creates the executor and starts the first pass.
 * stopHeartbeat shuts the executor down and nulls it, which ends the chain: every step checks for
 * a null executor, and vendor-id callbacks compare the current executor with the one they
 * captured. retryCount is shared state for the node being probed and is reset on each advance.
 */
package com.calverex.sdk.matterlib;

import androidx.annotation.NonNull;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.presenter.ThingMatterCredentials;
import com.calverex.sdk.matter.presenter.connect.ConnectBridgeDeviceManager;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Manages the heartbeat of connected devices.
 * <p>
 * Each connected device is probed in turn by reading its vendor id; a failed read is retried once
 * before the device is marked offline.<p>
 * Use {@link #startHeartbeat()} to start heartbeat with default {@link #heartbeatIntervalSeconds} seconds;
 * Use {@link #setHeartbeatInterval(int)} to set the time interval of each device heartbeat;
 * Use {@link #stopHeartbeat()} stop heartbeat.
 */
public class DeviceHeartBeatManager {

    public static final DeviceHeartBeatManager INSTANCE = new DeviceHeartBeatManager();

    public ScheduledExecutorService executor;

    public static final String LOG_TAG = "onlineManager " + " DeviceHeartBeatManager";

    /**
     * Number of failed vendor-id reads for the node currently being probed; set back to 0 whenever
     * sendHeartbeat moves on to the next node.
     */
    public int retryCount = 0;

    /**
     * Delay between the end of one pass and the start of the next. It is volatile, so a value set
     * from any thread is seen when the current pass finishes.
     */
    public static volatile int heartbeatIntervalSeconds = 60;

    public static DeviceHeartBeatManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null node means advance to the next node; a non-null node means probe that same node
     * again. Each probe is submitted to the executor with zero delay, so the chain continues as
     * separate tasks instead of nested calls. When the iterator is exhausted and no retry is
     * pending, the pass ends and the next one is scheduled.
     */
    public final void sendHeartbeat(Iterator<ConnectedNode> iterator, ConnectedNode node) {
        if (iterator.hasNext() || node != null) {
            if (node == null) {
                retryCount = 0;
                node = iterator.next();
            } else {
                L.i(LOG_TAG, "sendHeartbeat retry, retryCount=" + retryCount);
            }
            L.i(LOG_TAG, "sendHeartbeat device=" + node.devId);
            if (executor == null) {
                L.d(LOG_TAG, "sendHeartbeat executorService is null, return");
                return;
            }
            ConnectedNode connectedNode = node;
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // A node that is no longer connected, or whose session has expired, is marked
                    // offline without a read, and the chain moves straight on to the next node.
                    if (!ConnectedNodeManager.getInstance().isDeviceConnected(connectedNode.devId) || ThingMatterCredentials.INSTANCE.sessionExpired(connectedNode.devicePointer)) {
                        L.i(LOG_TAG, "device is offline or session expired, send next heartbeat.");
                        ConnectedNodeManager.getInstance().setDeviceOffline(connectedNode.operationalDeviceName);
                        sendHeartbeat(iterator, null);
                    } else {
                        readVendorIdAndHeartbeat(iterator, connectedNode);
                    }
                }
            }, 0, TimeUnit.SECONDS);
        } else {
            if (executor == null) {
                L.d(LOG_TAG, "sendHeartbeat executorService is null, return");
                return;
            }
            if (!HighQualityDeviceConnectionManager.getInstance().hasDevices()) {
                LowQualityDeviceConnectionManager.getInstance().executeNextResolveTask2();
            }
            L.i(LOG_TAG, "sendHeartbeat all devices done, do next heartbeat");
            // The interval is read here, so a new value from setHeartbeatInterval takes effect at
            // the end of the pass that is running.
            scheduleHeartbeat(heartbeatIntervalSeconds);
        }
    }

    /**
     * Each pass gets a fresh iterator over the connected-node map, so nodes added or removed
     * between passes are picked up by the next one.
     */
    public final void scheduleHeartbeat(long seconds) {
        if (executor == null) {
            L.d(LOG_TAG, "sendHeartbeat executorService is null, return");
            return;
        }
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                sendHeartbeat(nodeIterator(), null);
            }
        }, seconds, TimeUnit.SECONDS);
    }

    public final void readVendorIdAndHeartbeat(Iterator<ConnectedNode> iterator, ConnectedNode connectedNode) {
        // The read completes asynchronously, possibly after stopHeartbeat or a stop/start cycle.
        // Comparing against the executor captured here drops callbacks that belong to an older
        // run, so two chains never continue side by side.
        final ScheduledExecutorService owner = executor;
        MatterClustersOperate.readVid(connectedNode.fabricId, connectedNode.devicePointer, new IThingResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer vid) {
                L.d(LOG_TAG, "readVid success, vid=" + vid);
                if (executor == owner) {
                    sendHeartbeat(iterator, null);
                }
                // This runs on every successful read, even when the owner check above has stopped
                // the chain.
                ConnectBridgeDeviceManager.INSTANCE.queryReachableStatus(connectedNode.devId);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                AiStreamLogger.logConcatParts("readVid fail, errorCode=", errorCode, ", errorMessage=", errorMessage, LOG_TAG);
                if (executor != owner) {
                    return;
                }
                // On the first failure retryCount becomes 1 and the same node is read again. On
                // the second failure it becomes 2, which is greater than 1, so the node is marked
                // offline. Each node therefore gets at most two reads per pass.
                if (++retryCount > 1) {
                    L.i(LOG_TAG, "sendHeartbeat over 2 times, offline device=" + connectedNode.operationalDeviceName);
                    ConnectedNodeManager.getInstance().setDeviceOffline(connectedNode.operationalDeviceName);
                    sendHeartbeat(iterator, null);
                } else {
                    sendHeartbeat(iterator, connectedNode);
                }
            }
        });
    }

    /**
     * Config the time interval of each device heartbeat
     *
     * @param intervalSeconds time interval of each device heartbeat, in seconds; default value is {@link #heartbeatIntervalSeconds} seconds
     */
    public static void setHeartbeatInterval(int intervalSeconds) {
        // The value is stored without checks and is used when the next pass is scheduled; a value
        // of 0 starts the next pass immediately.
        heartbeatIntervalSeconds = intervalSeconds;
    }

    @NonNull
    public static Iterator<ConnectedNode> nodeIterator() {
        return ConnectedNodeManager.getInstance().getConnectedNodes().values().iterator();
    }

    /**
     * Starts the device heartbeat if there are connected devices and it is not running yet.
     */
    public void startHeartbeat() {
        L.i(LOG_TAG, "startHeartbeat");
        Map<String, ConnectedNode> connectedNodeHashMap = ConnectedNodeManager.getInstance().getConnectedNodes();
        if (connectedNodeHashMap == null || connectedNodeHashMap.isEmpty()) {
            L.d(LOG_TAG, "startHeartbeat connectedNodeHashMap is null or empty, return");
            return;
        }
        if (executor != null) {
            L.d(LOG_TAG, "DeviceHeartBeatManager is already started");
            return;
        }
        // A pool with one core thread runs the probe tasks; the delay of 0 starts the first pass
        // at once.
        executor = Executors.newScheduledThreadPool(1);
        scheduleHeartbeat(0);
    }

    /**
     * Call the method to stop device heartbeat.
     */
    public void stopHeartbeat() {
        L.i(LOG_TAG, "stopHeartbeat");
        ExecutorService executorService = executor;
        if (executorService != null) {
            // shutdownNow drops queued probes and interrupts a running one. Nulling the field
            // makes later sendHeartbeat and scheduleHeartbeat calls return early, and pending read
            // callbacks then fail their owner check.
            executorService.shutdownNow();
            executor = null;
        }
    }

}
