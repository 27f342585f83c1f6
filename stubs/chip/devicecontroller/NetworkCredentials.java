// Stand-in for chip.devicecontroller.NetworkCredentials of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the network credentials handed to commissioning, Wi-Fi's SSID and password or
// Thread's operational dataset.
package chip.devicecontroller;

public class NetworkCredentials {
    private final WiFiCredentials wiFiCredentials;
    private final ThreadCredentials threadCredentials;

    private NetworkCredentials(WiFiCredentials wiFiCredentials, ThreadCredentials threadCredentials) {
        this.wiFiCredentials = wiFiCredentials;
        this.threadCredentials = threadCredentials;
    }

    public static NetworkCredentials forWiFi(WiFiCredentials wiFiCredentials) {
        return new NetworkCredentials(wiFiCredentials, null);
    }

    public static NetworkCredentials forThread(ThreadCredentials threadCredentials) {
        return new NetworkCredentials(null, threadCredentials);
    }

    public static class WiFiCredentials {
        private final String ssid;
        private final String password;

        public WiFiCredentials(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }
    }

    public static class ThreadCredentials {
        private final byte[] operationalDataset;

        public ThreadCredentials(byte[] operationalDataset) {
            this.operationalDataset = operationalDataset;
        }
    }
}
