// Stand-in for a Branerex robot's own local API on its hotspot, the robot in its pairing state (the robot SDK's HTTPS
// requests `<get|set>/<name>?...` to the robot's address on that hotspot): served through the run's HTTPS proxy
// (net.HttpsProxy) under that address, with the robot's certificate and key (`certificate`, `key` of its data folder:
// the robot maker's certificate that the app trusts, res/raw/cert_new.crt). It answers from its data folder:
// `get/robot_id` and `get/wifi_status` are its files of that name; `set/start_scan` scans the networks in its range
// (its `wifi_networks` file), which `get/wifi_scan_results` then lists, without their passphrases; `set/connect_wifi`
// with the name and passphrase of a network in its range joins that network: the robot goes online on the IoT cloud
// (IotCloud.join), in its pairing state, as the robot of its data folder (Robot), and its hotspot goes down: it
// answers no more (503). Other requests are refused (400).
package branerexiot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class HotspotRobot implements HttpHandler {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final File folder;
    private final IotCloud cloud;
    /** The networks of the robot's last scan, none before its first. */
    private JsonArray scan = new JsonArray();
    private int lastCommandId;
    private volatile boolean onHotspot = true;

    public HotspotRobot(File folder, IotCloud cloud) {
        this.folder = folder;
        this.cloud = cloud;
    }

    /** Serves the robot of [folder] at [address], its address on its hotspot, through the run's proxy; it joins [cloud]. */
    public static HotspotRobot serve(File folder, String address, IotCloud cloud) throws IOException {
        HotspotRobot robot = new HotspotRobot(folder, cloud);
        net.HttpsProxy.start().route(address, robot, robot.tls());
        return robot;
    }

    /** Whether the robot's hotspot is up: it is until the robot joins its home network. */
    public boolean onHotspot() {
        return onHotspot;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = IotCloud.query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        switch (onHotspot ? request : "") {
            case "":
                status = 503;
                body = "{\"error_code\":503,\"error_message\":\"the robot has left its hotspot\"}";
                break;
            case "get/robot_id":
            case "get/wifi_status":
                body = read(request.substring(4));
                break;
            case "get/wifi_scan_results":
                JsonObject results = new JsonObject();
                results.addProperty("scanning", false);
                results.add("scan", scan);
                body = results.toString();
                break;
            case "set/start_scan":
                scan = new JsonArray();
                for (JsonElement network : JsonParser.parseString(read("wifi_networks")).getAsJsonArray()) {
                    JsonObject seen = network.getAsJsonObject().deepCopy();
                    seen.remove("passphrase");
                    scan.add(seen);
                }
                body = "{\"cmd_id\":" + (++lastCommandId) + "}";
                break;
            case "set/connect_wifi":
                // The robot leaves its hotspot for that network; it reaches the cloud only with the network's passphrase
                for (JsonElement element : JsonParser.parseString(read("wifi_networks")).getAsJsonArray()) {
                    JsonObject network = element.getAsJsonObject();
                    String passphrase = network.has("passphrase") ? network.get("passphrase").getAsString() : "";
                    if (network.get("ssid").getAsString().equals(query.get("ssid")) && passphrase.equals(query.getOrDefault("passphrase", ""))) {
                        String id = JsonParser.parseString(read("robot_id")).getAsJsonObject().get("unique_id").getAsString();
                        cloud.join(id, new Robot(folder));
                        onHotspot = false;
                        System.out.println("branerex robot: " + id + " joined " + query.get("ssid") + ", online on the IoT cloud");
                    }
                }
                body = "{\"cmd_id\":" + (++lastCommandId) + "}";
                break;
            default:
                status = 400;
                body = "{\"error_code\":400,\"error_message\":\"unknown request " + request + "\"}";
        }
        System.out.println("branerex robot: " + exchange.getRequestMethod() + " /" + request + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The robot's TLS: its certificate and key. */
    private SSLContext tls() throws IOException {
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Files.readAllBytes(new File(folder, "certificate").toPath())));
            String key = read("key").replaceAll("-----[A-Z ]+-----|\\s", "");
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry("robot", KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))),
                    PASSWORD, new Certificate[]{certificate});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
    }
}
