// Stand-in for the IoT platform that SEB robots are reached through, on this machine (loopback only), one per run:
// - its identity service (CognitoIdentity) for the region, behind the run's HTTPS proxy (net/HttpsProxy) under
//   Amazon's host name for it;
// - its MQTT endpoint: the host `<endpoint>.iot.<region>.amazonaws.com` that the SDK makes of the configuration's
//   iotMQTTEndpoint, port 443 (the SDK fixes it), which the run's host file (stubs/seb/hosts, the surefire
//   setting jdk.net.hosts.file) names as 127.0.0.1. It takes the MQTT-over-WebSocket connection over TLS, with a
//   certificate for that host from the run's trusted authority (net/HttpsProxy), lets in only a request signed with credentials the identity service gave (the URL's X-Amz-Credential and
//   X-Amz-Security-Token), and hands it to the broker;
// - the broker: moquette (a served MQTT broker) on a loopback WebSocket port;
// - a robot on it (SebRobot), from its data file.
package seb;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import net.HttpsProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class IotPlatform {
    private static IotPlatform instance;

    public final String region;
    public final String endpoint;
    public final CognitoIdentity identity;
    private final Server broker;
    private final int brokerPort;
    private SebRobot robot;

    /**
     * The run's platform for the region and the MQTT endpoint's host, started on first call; each call puts the robot of
     * [robotData] on it, as its data file says (a robot started again forgets what it was told).
     */
    public static synchronized IotPlatform start(String region, String endpoint, File robotData) throws IOException {
        if (instance == null) instance = new IotPlatform(region, endpoint);
        instance.robot(robotData);
        return instance;
    }

    private IotPlatform(String region, String endpoint) throws IOException {
        this.region = region;
        this.endpoint = endpoint;
        identity = new CognitoIdentity(region);
        HttpsProxy.start().route(CognitoIdentity.host(region), identity);

        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            brokerPort = free.getLocalPort();
        }
        Properties settings = new Properties();
        settings.setProperty("host", "127.0.0.1");
        settings.setProperty("port", "disabled");
        settings.setProperty("websocket_port", String.valueOf(brokerPort));
        settings.setProperty("allow_anonymous", "true");
        settings.setProperty("persistence_enabled", "false");
        settings.setProperty("telemetry_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(settings));

        ServerSocket socket = HttpsProxy.start().tls(endpoint).getServerSocketFactory().createServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    Thread connection = new Thread(() -> connect(client), "iot-endpoint-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "iot-endpoint");
        accept.setDaemon(true);
        accept.start();
    }

    /** The robot on the platform now. */
    public synchronized SebRobot robot() {
        return robot;
    }

    private synchronized void robot(File data) throws IOException {
        if (robot != null) broker.removeInterceptHandler(robot);
        robot = new SebRobot(broker, data);
        broker.addInterceptHandler(robot);
    }

    /** Takes one connection: a signed WebSocket request for /mqtt goes on to the broker, any other is refused. */
    private void connect(Socket client) {
        try (Socket from = client) {
            InputStream in = from.getInputStream();
            String head = HttpsProxy.readHead(in);
            String[] request = head.substring(0, head.indexOf("\r\n")).split(" ");
            String target = request.length == 3 ? request[1] : "";
            Map<String, String> query = new HashMap<>();
            if (target.contains("?")) {
                for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            String credential = query.getOrDefault("X-Amz-Credential", "");
            String accessKeyId = credential.contains("/") ? credential.substring(0, credential.indexOf('/')) : credential;
            boolean signed = target.startsWith("/mqtt?") && identity.gave(accessKeyId, query.get("X-Amz-Security-Token"));
            System.out.println("iot endpoint: " + request[0] + " " + target.replaceAll("\\?.*", "") + (signed ? " -> broker" : " -> 403"));
            if (!signed) {
                from.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket to = new Socket(InetAddress.getLoopbackAddress(), brokerPort)) {
                to.getOutputStream().write((request[0] + " /mqtt " + request[2] + head.substring(head.indexOf("\r\n"))).getBytes(StandardCharsets.ISO_8859_1));
                Thread back = new Thread(() -> HttpsProxy.pipe(to, from), "iot-endpoint-back");
                back.setDaemon(true);
                back.start();
                HttpsProxy.pipe(from, to);
                back.join();
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            // The app or the broker closed the connection.
        }
    }
}
