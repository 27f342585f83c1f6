// Stand-in for a SEB robot's own HTTPS API on its Wi-Fi hotspot, which the app calls while pairing the robot: a JDK
// HTTPS server at the address and port it is given (the run gives it those of res/values/pairing_appliance_hotspot.xml), with a
// certificate for that address from the run's authority (net/HttpsProxy), answering from its data file
// (stubs/seb/hotspot.json: the robot's MAC address and firmware version, the Wi-Fi networks in its range with their
// passwords) and keeping what it is told:
// - GET info: its MAC address and firmware version;
// - GET ssids: the networks in its range (name, channel, signal, security);
// - POST connect {ssid, password}: joins that network when it is in range and the password is its own (1300, the
//   connection starting), else 1120 (out of range) or 1140 (wrong password);
// - GET connected: 1100 once it has joined a network, the last refusal's code, or 1110 before any;
// - POST pair {host_name}: on a joined network, pairs with that IoT host and gives a new device code (1200), else
//   1160 (no internet access).
// Other paths get 404. It prints each request with its answer.
package seb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import net.HttpsProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.concurrent.Executors;

public final class Hotspot {
    private final HttpsServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** The network it has joined, or null. */
    public volatile String joined;
    /** The IoT host it is paired with, or null. */
    public volatile String pairedHost;
    private volatile int connection = 1110;

    /** The robot of [data], its hotspot API served at [address]. */
    public Hotspot(InetSocketAddress address, File data) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpsServer.create(address, 0);
        server.setHttpsConfigurator(new HttpsConfigurator(HttpsProxy.start().tls(address.getHostString())));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        JsonObject body = exchange.getRequestMethod().equals("POST")
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        JsonObject answer = new JsonObject();
        switch (request) {
            case "GET /info":
                JsonObject info = new JsonObject();
                info.addProperty("mac", data.get("mac").getAsString());
                info.addProperty("version", data.get("version").getAsString());
                answer.add("info", info);
                break;
            case "GET /ssids":
                JsonArray ssids = new JsonArray();
                for (JsonElement network : data.getAsJsonArray("networks")) {
                    JsonObject seen = network.getAsJsonObject().deepCopy();
                    seen.remove("password");
                    ssids.add(seen);
                }
                answer.add("ssids", ssids);
                break;
            case "POST /connect":
                answer.addProperty("status", connect(body.get("ssid").getAsString(), body.get("password").getAsString()));
                break;
            case "GET /connected":
                answer.addProperty("status", connection);
                break;
            case "POST /pair":
                if (joined == null) {
                    answer.addProperty("device_code", "");
                    answer.addProperty("status", 1160);
                } else {
                    pairedHost = body.get("host_name").getAsString();
                    answer.addProperty("device_code", String.format("%08X", random.nextInt()));
                    answer.addProperty("status", 1200);
                }
                break;
            default:
                answer = null;
        }
        System.out.println("seb hotspot: " + request + (body == null ? "" : " " + body) + " -> " + (answer == null ? "404" : answer));
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Joins the network named [ssid] with [password]: the status it answers. */
    private int connect(String ssid, String password) {
        for (JsonElement element : data.getAsJsonArray("networks")) {
            JsonObject network = element.getAsJsonObject();
            if (!network.get("ssid").getAsString().equals(ssid)) continue;
            if (!network.get("password").getAsString().equals(password)) {
                joined = null;
                connection = 1140;
                return connection;
            }
            joined = ssid;
            connection = 1100;
            return 1300;
        }
        joined = null;
        connection = 1120;
        return connection;
    }
}
