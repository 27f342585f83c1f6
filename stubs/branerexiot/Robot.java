// Stand-in for a robot reached through its maker's IoT cloud (IotCloud hands it each of the robot's requests): it
// keeps its mode, as the robot does, and answers from the files of its data folder. `get/status` is the `status`
// file with the robot's mode, its charging ("unconnected" once it has left its dock) and clock of now; a command
// (`set/...`) is given the next command id, and a started cleaning makes the robot leave its dock and clean, a stop
// makes it ready, going home makes it go home; `get/event_log` is the
// `event_log` file's events, their days moved on so that the last one falls today (the log was recorded that many
// days before the stand-in starts), then the events of what the robot has done since (an action started, a stop
// interrupting it, at its clock), those newer than `last_id`; any other `get/<name>` is the file of that name. Its push
// notification preferences (event type id: on or off) are its `push_notification_preferences` file's, as the cloud's
// changes leave them.
package branerexiot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;

public final class Robot {
    /** An answer to one request: its HTTP status and JSON body. */
    public static final class Answer {
        public final int status;
        public final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final File folder;
    private String mode;
    private boolean leftDock;
    private int lastCommandId;
    private JsonObject preferences;
    /** The events of what the robot has done since it started, after those of its data. */
    private final JsonArray done = new JsonArray();

    public Robot(File folder) throws IOException {
        this.folder = folder;
        this.mode = read("status").get("mode").getAsString();
    }

    /** The robot's mode as its status gives it ("ready", "cleaning", "go_home", ...). */
    public synchronized String mode() {
        return mode;
    }

    public synchronized Answer answer(String strategy, String name, Map<String, String> query) throws IOException {
        if (strategy.equals("set")) {
            switch (name) {
                case "clean_all": case "clean_map": case "clean_area": case "clean_start_or_continue": case "clean_continue": case "continue":
                    mode = "cleaning";
                    leftDock = true;
                    logEvent("action_started", 1000);
                    break;
                case "clean_spot":
                    mode = "spot_cleaning";
                    leftDock = true;
                    logEvent("action_started", 1020);
                    break;
                case "stop":
                    // the action under way is interrupted (its started event's id + 2)
                    int started = mode.equals("cleaning") ? 1000 : mode.equals("spot_cleaning") ? 1020 : mode.equals("go_home") ? 1030 : -1;
                    if (started >= 0) logEvent("action_interrupted", started + 2);
                    mode = "ready";
                    break;
                case "go_home":
                    mode = "go_home";
                    logEvent("action_started", 1030);
                    break;
                default:
                    break;
            }
            return new Answer(200, "{\"cmd_id\":" + (++lastCommandId) + "}");
        }
        if (!strategy.equals("get")) return unknown(strategy, name);
        switch (name) {
            case "status": {
                JsonObject status = read("status");
                status.addProperty("mode", mode);
                if (leftDock) status.addProperty("charging", "unconnected");
                status.add("time", time(LocalDateTime.now()));
                return new Answer(200, status.toString());
            }
            case "event_log": {
                JsonArray events = read("event_log").getAsJsonArray("robot_events");
                int lastId = Integer.parseInt(query.getOrDefault("last_id", "0"));
                long shift = Long.MAX_VALUE;
                for (JsonElement event : events) {
                    shift = Math.min(shift, ChronoUnit.DAYS.between(date(event.getAsJsonObject()), LocalDate.now()));
                }
                JsonArray newer = new JsonArray();
                for (JsonElement element : events) {
                    JsonObject event = element.getAsJsonObject();
                    if (event.get("id").getAsInt() <= lastId) continue;
                    JsonObject timestamp = event.getAsJsonObject("timestamp");
                    LocalDate day = date(event).plusDays(shift);
                    timestamp.addProperty("year", day.getYear());
                    timestamp.addProperty("month", day.getMonthValue());
                    timestamp.addProperty("day", day.getDayOfMonth());
                    newer.add(event);
                }
                for (JsonElement event : done) {
                    if (event.getAsJsonObject().get("id").getAsInt() > lastId) newer.add(event);
                }
                JsonObject log = new JsonObject();
                log.add("robot_events", newer);
                return new Answer(200, log.toString());
            }
            default:
                File file = new File(folder, name);
                return file.isFile() ? new Answer(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : unknown(strategy, name);
        }
    }

    /** The robot's push notification preferences, those of its file, with the values of [changes] set. */
    public synchronized JsonObject preferences(JsonObject changes) throws IOException {
        if (preferences == null) preferences = read("push_notification_preferences");
        for (String id : changes.keySet()) preferences.add(id, changes.get(id));
        return preferences.deepCopy();
    }

    /** Adds to the robot's log the event of what it does now, with the id after its log's last one. */
    private void logEvent(String type, int typeId) throws IOException {
        int lastId = 0;
        for (JsonElement event : read("event_log").getAsJsonArray("robot_events")) lastId = Math.max(lastId, event.getAsJsonObject().get("id").getAsInt());
        JsonObject event = new JsonObject();
        event.addProperty("id", lastId + done.size() + 1);
        event.addProperty("type", type);
        event.addProperty("type_id", typeId);
        event.addProperty("source_type", "user");
        event.add("timestamp", time(LocalDateTime.now()));
        done.add(event);
    }

    private static Answer unknown(String strategy, String name) {
        return new Answer(400, "{\"error_code\":400,\"error_message\":\"unknown request " + strategy + "/" + name + "\"}");
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static LocalDate date(JsonObject event) {
        JsonObject timestamp = event.getAsJsonObject("timestamp");
        return LocalDate.of(timestamp.get("year").getAsInt(), timestamp.get("month").getAsInt(), timestamp.get("day").getAsInt());
    }

    private static JsonObject time(LocalDateTime now) {
        JsonObject time = new JsonObject();
        time.addProperty("year", now.getYear());
        time.addProperty("month", now.getMonthValue());
        time.addProperty("day", now.getDayOfMonth());
        time.addProperty("hour", now.getHour());
        time.addProperty("min", now.getMinute());
        time.addProperty("sec", now.getSecond());
        return time;
    }
}
