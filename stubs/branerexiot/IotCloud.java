// Stand-in for the robot maker's IoT cloud, which relays the app's requests to its robots when they are off the LAN
// (the SDK's IoT host, `url_iot` of assets/domains.json, over HTTPS on port 443): served on this machine through the
// run's HTTPS proxy (net.HttpsProxy). It registers a device (`iot/register_device`: a user login and an STSK give a
// long-term session key, the password of that login), lists to a login that shows its key the robots paired with it
// and whether they are online (`iot/paired_robots`): the robots of its data folder (one sub-folder of `robots/` a
// robot, named by its unique id), paired and online, and those it has paired with that login, and hands each request
// for one of them (`<get|set>/<name>?robot_id=...`) to that robot's stand-in (Robot). A robot that joins its home
// network (HotspotRobot) comes online in its pairing state: `iot/pairing_initialize` for it pairs it with the login
// (202, the robot accepts; 200 once paired, 404 for a robot not online in its pairing state), and
// `iot/pairing_status?robot_unique_id=...` answers 200 for a robot paired with the login, else 404. For a robot paired
// with the login, `GET iot/push_notification/preferences?robot_id=...` answers the robot's push notification
// preferences (Robot.preferences) and a `PATCH` of that path, whose body names the robot (`robot_unique_id`) and the
// preferences it changes, changes them and answers them; for another robot, 404. A request without a registered login
// and its key is refused (401).
package branerexiot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class IotCloud implements HttpHandler {
    private final Map<String, Robot> robots = new ConcurrentSkipListMap<>();
    private final Map<String, String> sessionKeys = new ConcurrentHashMap<>();
    /** The robots of its data folder, paired with every login. */
    private final Set<String> dataRobots = new TreeSet<>();
    /** The robots online in their pairing state, and those paired with each login. */
    private final Set<String> inPairing = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<String>> paired = new ConcurrentHashMap<>();

    public IotCloud(File folder) throws IOException {
        File[] robotFolders = new File(folder, "robots").listFiles(File::isDirectory);
        if (robotFolders != null) {
            for (File robot : robotFolders) robots.put(robot.getName(), new Robot(robot));
        }
        dataRobots.addAll(robots.keySet());
    }

    /** Serves the cloud of [folder] as [host] (the IoT host that assets/domains.json names) through the run's proxy. */
    public static IotCloud serve(File folder, String host) throws IOException {
        IotCloud cloud = new IotCloud(folder);
        net.HttpsProxy.start().route(host, cloud);
        return cloud;
    }

    /** Puts [robot] online as [uniqueId], in its pairing state (it has joined its home network). */
    public void join(String uniqueId, Robot robot) {
        robots.put(uniqueId, robot);
        inPairing.add(uniqueId);
    }

    /** The robot stand-in of [uniqueId]. */
    public Robot robot(String uniqueId) {
        return robots.get(uniqueId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String[] segments = path.replaceFirst("^/iot/", "").split("/");
        int status;
        String body;
        String user = login(exchange);
        if (path.equals("/iot/iot/register_device") && exchange.getRequestMethod().equals("POST")) {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String login = request.has("user_login") ? request.get("user_login").getAsString() : "";
            String stsk = request.has("stsk") ? request.get("stsk").getAsString() : "";
            if (login.isEmpty() || stsk.isEmpty()) {
                status = 400;
                body = "{\"error_code\":\"400\",\"error_message\":\"user_login and stsk are required\"}";
            } else {
                String key = UUID.randomUUID().toString();
                sessionKeys.put(login, key);
                status = 200;
                body = "{\"pltsk\":\"" + key + "\"}";
            }
        } else if (user == null) {
            status = 401;
            body = "{\"error_code\":\"401\",\"error_message\":\"unknown login or key\"}";
        } else if (path.equals("/iot/iot/paired_robots")) {
            JsonArray list = new JsonArray();
            for (String id : pairedWith(user)) {
                JsonObject robot = new JsonObject();
                robot.addProperty("unique_id", id);
                robot.addProperty("online", robots.containsKey(id));
                list.add(robot);
            }
            status = 200;
            body = list.toString();
        } else if (path.equals("/iot/iot/pairing_initialize") && exchange.getRequestMethod().equals("POST")) {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String id = request.has("robot_unique_id") ? request.get("robot_unique_id").getAsString() : "";
            if (pairedWith(user).contains(id)) {
                status = 200;
            } else if (inPairing.remove(id)) {
                paired.computeIfAbsent(user, it -> ConcurrentHashMap.newKeySet()).add(id);
                status = 202;
            } else {
                status = 404;
            }
            body = status == 404 ? "{\"error_code\":404,\"error_message\":\"no robot " + id + " online in its pairing state\"}" : "{}";
        } else if (path.equals("/iot/iot/pairing_status")) {
            status = pairedWith(user).contains(query.get("robot_unique_id")) ? 200 : 404;
            body = status == 200 ? "{}" : "{\"error_code\":404,\"error_message\":\"robot not paired\"}";
        } else if (path.equals("/iot/iot/push_notification/preferences")) {
            JsonObject request = exchange.getRequestMethod().equals("PATCH")
                    ? JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            String id = request.has("robot_unique_id") ? request.get("robot_unique_id").getAsString() : query.get("robot_id");
            if (robots.containsKey(id) && pairedWith(user).contains(id)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("robot_unique_id", id);
                answer.add("preferences", robots.get(id).preferences(request.has("preferences") ? request.getAsJsonObject("preferences") : new JsonObject()));
                status = 200;
                body = answer.toString();
            } else {
                status = 404;
                body = "{\"error_code\":\"404\",\"error_message\":\"no such robot or request\"}";
            }
        } else if (segments.length == 2 && robots.containsKey(query.get("robot_id")) && pairedWith(user).contains(query.get("robot_id"))) {
            Robot.Answer answer = robots.get(query.get("robot_id")).answer(segments[0], segments[1], query);
            status = answer.status;
            body = answer.body;
        } else {
            status = 404;
            body = "{\"error_code\":\"404\",\"error_message\":\"no such robot or request\"}";
        }
        System.out.println("iot-cloud: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The registered login that the request's basic authorization names with its session key, else null. */
    private String login(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return credentials.length == 2 && credentials[1].equals(sessionKeys.get(credentials[0])) ? credentials[0] : null;
    }

    /** The robots paired with [login]: those of the data folder, then those paired through the cloud. */
    private Set<String> pairedWith(String login) {
        Set<String> robots = new TreeSet<>(dataRobots);
        robots.addAll(paired.getOrDefault(login, Set.of()));
        return robots;
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
