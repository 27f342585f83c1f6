// Stand-in for chip.devicecontroller.ChipClusters of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the clusters the callers address on a connected device (by its pointer, endpoint
// and cluster id) and their answer contracts. A cluster here sends nothing: each read, write or command reports to its
// callback's onError that no device answers.
package chip.devicecontroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ChipClusters {
    public interface DefaultClusterCallback {
        void onSuccess();

        void onError(Exception error);
    }

    public interface IntegerAttributeCallback {
        void onSuccess(int value);

        void onError(Exception error);

        default void onSubscriptionEstablished(long subscriptionId) {
        }
    }

    public interface LongAttributeCallback {
        void onSuccess(long value);

        void onError(Exception error);

        default void onSubscriptionEstablished(long subscriptionId) {
        }
    }

    public abstract static class BaseChipCluster {
        protected final long devicePtr;
        protected final int endpointId;
        protected final long clusterId;

        public BaseChipCluster(long devicePtr, int endpointId, long clusterId) {
            this.devicePtr = devicePtr;
            this.endpointId = endpointId;
            this.clusterId = clusterId;
        }

        protected Exception noAnswer() {
            return new IllegalStateException("No device answers on cluster " + clusterId + " (endpoint " + endpointId
                    + ", device pointer " + devicePtr + ")");
        }
    }

    public static class AccessControlCluster extends BaseChipCluster {
        public static final long CLUSTER_ID = 31L;

        public interface AclAttributeCallback {
            void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntryStruct> value);

            void onError(Exception error);

            default void onSubscriptionEstablished(long subscriptionId) {
            }
        }

        public AccessControlCluster(long devicePtr) {
            super(devicePtr, 0, CLUSTER_ID);
        }

        public void readAclAttribute(AclAttributeCallback callback) {
            callback.onError(noAnswer());
        }

        public void writeAclAttribute(DefaultClusterCallback callback,
                ArrayList<ChipStructs.AccessControlClusterAccessControlEntryStruct> value) {
            callback.onError(noAnswer());
        }
    }

    public static class AdministratorCommissioningCluster extends BaseChipCluster {
        public AdministratorCommissioningCluster(long devicePtr, int endpointId, long clusterId) {
            super(devicePtr, endpointId, clusterId);
        }

        public void revokeCommissioning(DefaultClusterCallback callback) {
            callback.onError(noAnswer());
        }
    }

    public static class BasicInformationCluster extends BaseChipCluster {
        public BasicInformationCluster(long devicePtr, int endpointId, long clusterId) {
            super(devicePtr, endpointId, clusterId);
        }
    }

    public static class GeneralCommissioningCluster extends BaseChipCluster {
        public interface ArmFailSafeResponseCallback {
            void onSuccess(Integer errorCode, String debugText);

            void onError(Exception error);
        }

        public GeneralCommissioningCluster(long devicePtr, int endpointId, long clusterId) {
            super(devicePtr, endpointId, clusterId);
        }

        public void armFailSafe(ArmFailSafeResponseCallback callback) {
            callback.onError(noAnswer());
        }
    }

    public static class NetworkCommissioningCluster extends BaseChipCluster {
        public static final long CLUSTER_ID = 49L;

        public interface ScanNetworksResponseCallback {
            void onSuccess(Integer networkingStatus, Optional<String> debugText,
                    Optional<ArrayList<ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResultStruct>>
                            wiFiScanResults,
                    Optional<ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResultStruct>>
                            threadScanResults);

            void onError(Exception error);
        }

        public NetworkCommissioningCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId, CLUSTER_ID);
        }

        public void readFeatureMapAttribute(LongAttributeCallback callback) {
            callback.onError(noAnswer());
        }

        public void scanNetworks(ScanNetworksResponseCallback callback, Optional<Long> breadcrumb) {
            callback.onError(noAnswer());
        }
    }

    public static class OperationalCredentialsCluster extends BaseChipCluster {
        public static final long CLUSTER_ID = 62L;

        public interface NOCResponseCallback {
            void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText);

            void onError(Exception error);
        }

        public interface FabricsAttributeCallback {
            void onSuccess(List<ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct> value);

            void onError(Exception error);

            default void onSubscriptionEstablished(long subscriptionId) {
            }
        }

        public OperationalCredentialsCluster(long devicePtr) {
            super(devicePtr, 0, CLUSTER_ID);
        }

        public void readCurrentFabricIndexAttribute(IntegerAttributeCallback callback) {
            callback.onError(noAnswer());
        }

        public void readFabricsAttribute(FabricsAttributeCallback callback) {
            callback.onError(noAnswer());
        }

        public void removeFabric(NOCResponseCallback callback, Integer fabricIndex) {
            callback.onError(noAnswer());
        }

        public void updateFabricLabel(NOCResponseCallback callback, String label) {
            callback.onError(noAnswer());
        }
    }
}
