// Stand-in for chip.devicecontroller.ChipStructs of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the cluster structures the callers build, name or read. Only the access control
// entry is built (by the callers, for an ACL write); no device answers, so no other structure is ever filled.
package chip.devicecontroller;

import java.util.ArrayList;

public class ChipStructs {
    public static class AccessControlClusterAccessControlEntryStruct {
        public Integer privilege;
        public Integer authMode;
        public ArrayList<Long> subjects;
        public Integer fabricIndex;

        public AccessControlClusterAccessControlEntryStruct(Integer privilege, Integer authMode,
                ArrayList<Long> subjects, Integer fabricIndex) {
            this.privilege = privilege;
            this.authMode = authMode;
            this.subjects = subjects;
            this.fabricIndex = fabricIndex;
        }
    }

    public static class NetworkCommissioningClusterNetworkInfoStruct {
        public byte[] networkID;
        public Boolean connected;
    }

    public static class NetworkCommissioningClusterWiFiInterfaceScanResultStruct {
        public byte[] ssid;
        public byte[] bssid;
    }

    public static class NetworkCommissioningClusterThreadInterfaceScanResultStruct {
    }

    public static class OperationalCredentialsClusterFabricDescriptorStruct {
        public byte[] rootPublicKey;
        public Integer vendorID;
        public Long fabricID;
        public Long nodeID;
        public String label;
        public Integer fabricIndex;
    }
}
