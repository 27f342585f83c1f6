/*
 * Caches Matter cluster objects per connected device and hands them out through callbacks. Each
 * get method builds a fresh ClusterFactory subclass. Its getCluster finds the fabric's controller
 * and asks the connect manager for a device pointer. In onDeviceConnected it then reuses or
 * creates the named cluster in the holder kept for that pointer. Two shared maps link
 * fabricId_nodeId keys to pointers and pointers to holders, and removeCluster and clearClusters
 * drop entries from both. An expired session sends the request through retryGetCluster, which
 * gives up on the second expiry.
 */
package com.calverex.sdk.matter.presenter;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.smart.android.common.utils.L;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import text.StringBuilders;

public class ClusterManager {

    public static final String TAG = "thing_matter  ClusterManager";
    public static final String KEY_SEPARATOR = "_";

    public final static ClusterManager INSTANCE = new ClusterManager();

    /**
     * key devicePointer, value map of cluster name to cluster object
     */
    public final Map<Long, Map<String, ? extends ChipClusters.BaseChipCluster>> clusterHolders = new ConcurrentHashMap<>();
    /**
     * key fabricId_nodeId, devicePointer
     */
    public final Map<String, Long> devicePointers = new ConcurrentHashMap<>();

    /**
     * Static, so it is shared by every factory; it makes the session-expiry check and the
     * create-if-missing step in onDeviceConnected run as one unit.
     */
    public static final Object LOCK = new Object();

    public void removeCluster(long fabricId, long nodeId) {

        // Same key format as getCluster: fabricId 1 and nodeId 5 give "1_5".
        String key = fabricId + KEY_SEPARATOR + nodeId;
        Long devicePointer = devicePointers.remove(key);
        if (devicePointer != null) {
            LogMessages.logPrefixed("remove cluster holder. ", key, TAG);
            // The holder is reached only through the pointer removed for this key. Clearing it
            // also empties it for any code still holding a reference.
            Map<String, ? extends ChipClusters.BaseChipCluster> map = clusterHolders.remove(devicePointer);
            if (map != null) {
                map.clear();
                L.i(TAG, "remove cluster holder success.");
            }

        }

    }

    public void clearClusters() {
        L.i(TAG, "clear cluster holder.");
        // Drops both maps without clearing the individual holders, unlike removeCluster.
        devicePointers.clear();
        clusterHolders.clear();
    }

    public final boolean isSessionExpired(long devicePointer) {
        return ThingMatterCredentials.INSTANCE.sessionExpired(devicePointer);
    }

    /**
     * A new factory for each request means retryCount starts at zero each call, so the retry limit
     * applies per request rather than per device.
     */
    public void getAccessControlCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.AccessControlCluster> callback) {
        AccessControlClusterFactory factory = new AccessControlClusterFactory(this);
        factory.getCluster("AccessControlCluster", fabricId, nodeId, callback);
    }


    public void getBasicInformationCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.BasicInformationCluster> callback) {
        BasicInformationClusterFactory factory = new BasicInformationClusterFactory(this);
        factory.getCluster("BasicCluster", fabricId, nodeId, callback);
    }

    public void getAdministratorCommissioningCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.AdministratorCommissioningCluster> callback) {
        AdministratorCommissioningClusterFactory factory = new AdministratorCommissioningClusterFactory(this);
        factory.getCluster("AdministratorCommissioningCluster", fabricId, nodeId, callback);
    }

    public void getOperationalCredentialsCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.OperationalCredentialsCluster> callback) {
        OperationalCredentialsClusterFactory factory = new OperationalCredentialsClusterFactory(this);
        factory.getCluster("OperationalCredentialsCluster", fabricId, nodeId, callback);
    }

    public void getNetworkCommissioningCluster(long fabricId, long nodeId, ClusterCallback<ChipClusters.NetworkCommissioningCluster> callback) {
        NetworkCommissioningClusterFactory factory = new NetworkCommissioningClusterFactory(this);
        factory.getCluster("NetworkCommissioningCluster", fabricId, nodeId, callback);
    }


    /**
     * A non-static inner class, so getCluster can reach the manager's maps. Subclasses supply
     * createCluster, which must store under the same name later passed to getCluster.
     */
    public abstract class ClusterFactory<T extends ChipClusters.BaseChipCluster> {

        /**
         * Counts the expired-session retries made by this factory instance; retryGetCluster stops
         * at 2.
         */
        public int retryCount;

        public abstract void createCluster(long devicePointer, Map<String, T> holder);

        public ClusterFactory() {
            retryCount = 0;
        }

        /**
         * Results arrive through the callback. Pointer 0 with a null cluster means failure: a
         * missing controller, a connection failure or repeated expired sessions.
         */
        public void getCluster(String clusterName, long fabricId, long nodeId, ClusterCallback<T> callback) {
            L.d(TAG, clusterName + " fabricId=" + fabricId + " nodeId=" + nodeId);

            // With no callback there is nowhere to report, so nothing is fetched.
            if (callback == null) {
                L.w(TAG, clusterName + " callback is null.");
                return;
            }
            ChipDeviceController controller = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
            if (controller == null) {
                L.e(TAG, clusterName + " DeviceController is uninitialized.");
                callback.onResult(0, null);
                return;
            }

            ConnectedDeviceCallback connectedDeviceCallback = new ConnectedDeviceCallback() {
                @Override
                public void onDeviceConnected(long devicePointer) {
                    L.d(TAG, clusterName + "onDeviceConnected devicePointer=" + devicePointer);
                    Long savedDevicePointer = devicePointers.get(fabricId + KEY_SEPARATOR + nodeId);
                    // The pointer is recorded when a key has none or a different one; a holder already
                    // under the new pointer is emptied so clusters built on an older session under
                    // that pointer are not reused.
                    if (savedDevicePointer == null || savedDevicePointer != devicePointer) {
                        Map<String, ? extends ChipClusters.BaseChipCluster> map = clusterHolders.get(devicePointer);
                        if (map != null) {
                            L.i(TAG, "remove expired clusters.");
                            map.clear();
                        }
                        devicePointers.put(fabricId + KEY_SEPARATOR + nodeId, devicePointer);
                    }
                    // Unchecked cast: holders are keyed only by pointer, so every cluster type for
                    // one device shares one map and each factory reads it as its own type.
                    Map<String, T> holder = (Map<String, T>) clusterHolders.get(devicePointer);
                    if (holder == null) {
                        L.i(TAG, clusterName + " new holder");
                        holder = new ConcurrentHashMap<>();
                        clusterHolders.put(devicePointer, holder);
                    }

                    synchronized (LOCK) {
                        // An expired session makes any cached cluster unusable. It is removed and
                        // the whole lookup restarts through retryGetCluster instead of building a
                        // cluster on the stale pointer.
                        if (isSessionExpired(devicePointer)) {
                            holder.remove(clusterName);
                            L.i(TAG, clusterName + " device session is expired");
                            retryCount++;
                            retryGetCluster(clusterName, fabricId, nodeId, callback);
                            return;
                        }
                        // Created only when missing, so repeated requests on one live pointer get
                        // the same cluster object.
                        if (holder.get(clusterName) == null) {
                            L.i(TAG, clusterName + " new cluster");
                            createCluster(devicePointer, holder);
                        }
                    }

                    L.i(TAG, holder.get(clusterName) + " result success.");
                    callback.onResult(devicePointer, holder.get(clusterName));
                }

                @Override
                public void onConnectionFailure(long devicePointer, String errorMessage) {
                    L.e(TAG, clusterName + " onConnectionFailure: " + errorMessage);
                    callback.onResult(0, null);
                }
            };

            // Control continues in onDeviceConnected or onConnectionFailure of the callback built
            // above.
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, connectedDeviceCallback);
        }

        /**
         * Runs after retryCount has been incremented. On the first expiry (count 1) it fetches
         * again through getCluster; on the second (count 2) it reports pointer 0 with a null
         * cluster.
         */
        public void retryGetCluster(String clusterName, long fabricId, long nodeId, ClusterCallback<T> callback) {
            LogMessages.logRetryCount(StringBuilders.concat(clusterName, " retryCount: "), retryCount, TAG);
            if (retryCount >= 2) {
                callback.onResult(0, null);
            } else {
                getCluster(clusterName, fabricId, nodeId, callback);
            }
        }
    }

    public interface ClusterCallback<T extends ChipClusters.BaseChipCluster> {
        /**
         * devicePointer is 0 on every failure path, and cluster is then null.
         */
        void onResult(long devicePointer, @Nullable T cluster);
    }


}
