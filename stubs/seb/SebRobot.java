// Stand-in for a SEB robot on its IoT platform: a client of the platform's broker (IotPlatform) that answers the
// topics the app publishes for it, `<thingType>/<assetId>/<name>`, and its shadow's, from its data file
// (stubs/seb/robot.json: its thing type, asset id, firmware and status), and keeps its state: a started cleaning is
// reported as CLEANING with its method and power and a new map (the next map id), a stop (method PAUSE) as STOP, going
// home (BACK_TO_DOCK) as DOCKING.
// - getStatus, and each command once done: its status on `status`;
// - `$aws/things/<thingType>-<assetId>/shadow/get`: its shadow (connected, firmware) on `.../get/accepted`;
// - clientListening and consent: kept (who listens to its gyro map, what the user consents to);
// - getHistory: its cleanings (the data's `history`) on `history`, with their totals (area, minutes, count).
// Its gyro map, the one its status names (mapId), is served where the app fetches it: the backend stand-in's file
// stubs/backend/files/vacuum/v1/map/<thingType>/<assetId>.
package seb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SebRobot extends AbstractInterceptHandler {
    private final Server broker;
    private final String topics;
    private final String shadow;
    private final String firmware;
    private final JsonObject status;
    private final JsonArray history;
    /** The app clients that listen to its gyro map, by client id. */
    public final Map<String, Boolean> listening = new ConcurrentHashMap<>();
    /** The user's consents, by type. */
    public final Map<String, Boolean> consents = new ConcurrentHashMap<>();

    public SebRobot(Server broker, File data) throws IOException {
        this.broker = broker;
        JsonObject robot = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        String thingType = robot.get("thingType").getAsString();
        String assetId = robot.get("assetId").getAsString();
        topics = thingType + "/" + assetId + "/";
        shadow = "$aws/things/" + thingType + "-" + assetId + "/shadow/";
        firmware = robot.get("firmware").getAsString();
        status = robot.getAsJsonObject("status");
        history = robot.getAsJsonArray("history");
    }

    @Override
    public String getID() {
        return "seb-robot-" + topics;
    }

    @Override
    public void onSessionLoopError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onPublish(InterceptPublishMessage message) {
        String topic = message.getTopicName();
        String payload = message.getPayload().toString(StandardCharsets.UTF_8);
        message.getPayload().release();
        if (topic.equals(shadow + "get")) {
            JsonObject state = new JsonObject();
            JsonObject reported = new JsonObject();
            JsonObject connection = new JsonObject();
            connection.addProperty("connected", true);
            connection.addProperty("busy", false);
            connection.addProperty("updating", false);
            reported.add("status", connection);
            JsonObject version = new JsonObject();
            version.addProperty("version", firmware);
            reported.add("firmware", version);
            reported.addProperty("lastConnection", System.currentTimeMillis() / 1000);
            reported.addProperty("lastDisconnection", 0);
            state.add("reported", reported);
            JsonObject document = new JsonObject();
            document.add("state", state);
            document.addProperty("version", 1);
            document.addProperty("timestamp", System.currentTimeMillis() / 1000);
            publish(shadow + "get/accepted", document.toString());
        } else if (topic.startsWith(topics)) {
            String name = topic.substring(topics.length());
            JsonObject body = payload.isEmpty() ? new JsonObject() : JsonParser.parseString(payload).getAsJsonObject();
            switch (name) {
                case "getStatus":
                    publishStatus();
                    break;
                case "command":
                    command(body);
                    publishStatus();
                    break;
                case "clientListening":
                    listening.put(body.get("clientId").getAsString(), body.get("listening").getAsBoolean());
                    break;
                case "getHistory":
                    publishHistory();
                    break;
                case "consent":
                    consents.put(body.get("type").getAsString(), body.get("consent").getAsBoolean());
                    break;
                default:
                    break;
            }
        }
    }

    /** What its status says now (a copy). */
    public synchronized JsonObject status() {
        return status.deepCopy();
    }

    private synchronized void command(JsonObject body) {
        if (body.has("method")) {
            String method = body.get("method").getAsString();
            status.addProperty("method", method);
            String next = method.equals("PAUSE") ? "STOP" : method.equals("BACK_TO_DOCK") ? "DOCKING" : "CLEANING";
            if (next.equals("CLEANING") && !status.get("status").getAsString().equals("CLEANING")) {
                status.addProperty("startTimestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // a new cleaning draws a new map
                status.addProperty("mapId", String.valueOf(status.get("mapId").getAsLong() + 1));
            }
            status.addProperty("status", next);
        }
        if (body.has("power")) status.addProperty("power", body.get("power").getAsString());
    }

    /** Its cleanings and their totals, as the app's history message (HistoryTopic.HistoryData) reads them. */
    private void publishHistory() {
        long area = 0;
        long minutes = 0;
        for (JsonElement cleaning : history) {
            area += cleaning.getAsJsonObject().get("cleaningArea").getAsLong();
            minutes += cleaning.getAsJsonObject().get("cleaningDuration").getAsLong();
        }
        JsonObject message = new JsonObject();
        message.addProperty("totalCleaningArea", area);
        message.addProperty("totalCleaningDuration", minutes);
        message.addProperty("totalNumberOfClean", history.size());
        message.add("datasHistory", history.deepCopy());
        publish(topics + "history", message.toString());
    }

    private void publishStatus() {
        synchronized (this) {
            status.addProperty("currentTimestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        publish(topics + "status", status().toString());
    }

    private void publish(String topic, String payload) {
        System.out.println("seb robot: " + topic + " " + payload);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), getID());
    }
}
