/*
 * Prepares rows and queries for the local SQLite tables described by the *Db contract classes, as
 * the DbInterface implementation. The public sessionId and packetId fields carry the current
 * session and packet. save stamps packetId onto issue, condition and log rows, while the session,
 * packet and test cycle lookups key on sessionId, so both fields must hold the right ids before
 * those calls. Models become ContentValues through DatabaseSerializer.Factory, chosen by model
 * type, and SQL text is built from Phrase templates whose brace placeholders are filled with
 * contract table and column names. lastUploadTime and pendingCount together decide when save
 * reports a packet as ready to upload.
 */
package com.norvavo.android.db;

import android.content.ContentValues;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.ConditionModel;
import com.norvavo.android.model.CrashModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.serializers.db.DatabaseSerializer;
import com.norvavo.android.session.TestCycle;
import com.norvavo.android.util.Strings;

import ext.com.squareup.phrase.Phrase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles access to the local database.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Dao implements DbInterface {

    // One minute in milliseconds (1000 * 60 * 1 = 60000); once this much time has passed since
    // lastUploadTime, save's default case treats the packet as ready.
    private static final long MIN_UPLOAD_INTERVAL = 1000 * 60 * 1;
    // Pending weight at which save's default case treats the packet as ready, whatever the elapsed
    // time.
    private static final long MAX_PENDING_COUNT = 50;
    // Row count bound into the LIMIT placeholder of querySessions.
    private static final int MAX_SESSION_QUERY_COUNT = 50;
    // Id of the current session row, read by markHasIssue, getSession, findSessionIdByKey and
    // createPacket.
    public long sessionId;
    // Id of the current packet; save writes it into the packet_id column of feedback, crash, bug,
    // condition and log rows, and RecentPacketsTask excludes it.
    public long packetId;
    // Time in milliseconds of the last ready-to-upload decision; at its default of 0, the first
    // default-case save always finds the interval elapsed.
    public long lastUploadTime;
    // Sum of getWeight2 values added since the last reset; it is zeroed together with
    // lastUploadTime.
    public long pendingCount;

    public Dao() {
    }

    // Builds an update that sets the has_issue column of SESSIONS to true, with sessionId
    // converted to a decimal string as the selector of the row.
    public final void markHasIssue() {
        ContentValues values = new ContentValues();
        values.put(SessionDb.Contract.COLUMN_HAS_ISSUE, Boolean.TRUE);
        Long.toString(sessionId);
        throw null;
    }

    // Serializes the model with the DatabaseSerializer for its own type, then adds keys per type.
    // Feedback, crash, bug, condition and log rows get the current packetId. Attachment and
    // session models are serialized with no extra keys.
    @Override
    public final void save(final BaseModel model) {
        new Runnable() {
            @Override
            public void run() {

                ContentValues values;

                switch (model.getType()) {
                    case FEEDBACK:
                        values = DatabaseSerializer.Factory.create(BaseModel.Type.FEEDBACK)
                                .toContentValues((FeedbackModel) model);

                        values.put(IssueDb.Contract.COLUMN_PACKET_ID, packetId);
                        throw null;
                    case CRASH:
                        values = DatabaseSerializer.Factory.create(BaseModel.Type.CRASH)
                                .toContentValues((CrashModel) model);

                        values.put(IssueDb.Contract.COLUMN_PACKET_ID, packetId);
                        // Only crash rows receive an issue id from Strings.randomMd5 at this
                        // point.
                        values.put(IssueDb.Contract.COLUMN_ISSUE_ID, Strings.randomMd5());
                        throw null;
                    case BUG:
                        values = DatabaseSerializer.Factory.create(BaseModel.Type.BUG)
                                .toContentValues((BugModel) model);

                        values.put(IssueDb.Contract.COLUMN_PACKET_ID, packetId);
                        throw null;
                    case CONDITION:
                        values = DatabaseSerializer.Factory.create(BaseModel.Type.CONDITION)
                                .toContentValues((ConditionModel) model);

                        values.put(ConditionDb.Contract.COLUMN_PACKET_ID, packetId);
                        throw null;
                    case ATTACHMENT:
                        DatabaseSerializer.Factory.create(BaseModel.Type.ATTACHMENT)
                                .toContentValues((ImageAttachmentModel) model);
                        throw null;
                    case LOG:
                        values = DatabaseSerializer.Factory.create(BaseModel.Type.LOG)
                                .toContentValues((LogModel) model);

                        values.put(LogDb.Contract.COLUMN_PACKET_ID, packetId);
                        throw null;
                    case SESSION:
                        DatabaseSerializer.Factory.create(BaseModel.Type.SESSION)
                                .toContentValues((SessionModel) model);
                        throw null;
                    default:
                        // Any other type, such as PACKET, lands here. Its getWeight2 value is
                        // added to pendingCount on every call, because both flags are computed
                        // before the test. For example, 45 pending plus a weight of 10 gives 55,
                        // which reaches 50 and makes the packet ready even 10 s after the last
                        // reset.
                        long now = System.currentTimeMillis();
                        long weight = model.getWeight2();
                        boolean timeSaturated = now - lastUploadTime >= MIN_UPLOAD_INTERVAL;
                        boolean countSaturated = (pendingCount += weight) >= MAX_PENDING_COUNT;

                        if (timeSaturated || countSaturated) {
                            LibLog.logAlways("Packet ready to upload");
                            // Both the time stamp and the pending weight are reset here.
                            lastUploadTime = now;
                            pendingCount = 0;
                            throw null;
                        }
                        break;
                }
            }
        };
        throw null;
    }

    // Reads the current session through getSession and copies its test cycle id and name into a
    // TestCycle; a session made by createSession carries test cycle id -1.
    @Override
    public final TestCycle getTestCycle() {
        SessionModel session = getSession();
        return new TestCycle(session.testCycleId, session.testCycleName);
    }

    // Builds a PacketModel whose nested session holds sessionId as a string, then serializes it
    // with the PACKET serializer, so the packet row points at the current session.
    @Override
    public final void createPacket() {
        new Runnable() {
            @Override
            public void run() {
                PacketModel packet = new PacketModel();
                packet.session = new SessionModel();
                packet.session.sessionId = String.valueOf(sessionId);
                ContentValues values = DatabaseSerializer.Factory.create(BaseModel.Type.PACKET)
                        .toContentValues(packet);
                throw null;
            }
        };
        throw null;
    }

    // Selects sessions whose key matches a LIKE pattern, ordered by the autoincrement session_id
    // ascending so the oldest rows come first, and capped at 50 rows; the two question marks take
    // the pattern and the count string.
    @Override
    public final CursorCollection querySessions() {
        String countStringString = String.valueOf(MAX_SESSION_QUERY_COUNT);
        Phrase selectPhrase = new Phrase(
                "SELECT "
                        + "   * "
                        + "FROM "
                        + "   {sessions_table} "
                        + "WHERE "
                        + "   {session_key} LIKE ? "
                        + "ORDER BY "
                        + "   {session_id} ASC "
                        + "LIMIT ?"
        );
        // Each put name must match a brace placeholder in the template above; format replaces the
        // placeholders with the contract's table and column names.
        selectPhrase.put("sessions_table", SessionDb.Contract.TABLE_NAME);
        selectPhrase.put("session_key", SessionDb.Contract.COLUMN_SESSION_KEY);
        selectPhrase.put("session_id", SessionDb.Contract.COLUMN_SESSION_ID);
        selectPhrase.format().toString();
        throw null;
    }

    // Looks up the session row for sessionId, which is passed to the query as a decimal string.
    @Override
    public final SessionModel getSession() {
        Long.toString(sessionId);
        throw null;
    }

    // The parameter shadows the packetId field, so the lookup uses the argument, converted to a
    // string, and not the current packet.
    @Override
    public final long getPacketById(long packetId) {
        Long.toString(packetId);
        throw null;
    }

    // Puts the given key under the session key column and uses the current sessionId, as a string,
    // as the row selector.
    @Override
    public final long findSessionIdByKey(String sessionKey) {
        ContentValues values = new ContentValues();
        values.put(SessionDb.Contract.COLUMN_SESSION_KEY, sessionKey);
        Long.toString(sessionId);
        throw null;
    }

    // Targets the row named by session.sessionId, which SessionModel holds as a string, as
    // createPacket shows with String.valueOf(sessionId).
    @Override
    public final void updateSessionKey(SessionModel session) {
        ContentValues values = new ContentValues();
        values.put(SessionDb.Contract.COLUMN_SESSION_KEY, session.sessionKey);
        String.valueOf(session.sessionId);
        throw null;
    }

    // Builds a new SESSIONS row from the key and device id; a testCycleId of -1 marks the session
    // as having no test cycle.
    @Override
    public final void createSession(String sessionKey, String deviceId) {
        SessionModel session = new SessionModel();
        session.sessionKey = sessionKey;
        session.deviceId = deviceId;
        session.testCycleId = -1;
        // The login request is built from the session key.
        session.userId = LoginRequest.fromSessionKey(sessionKey).toJson();
        ContentValues values = DatabaseSerializer.Factory.create(BaseModel.Type.SESSION)
                .toContentValues(session);
        throw null;
    }

    // Builds the upload JSON for a packet: session_key always, ut_test_cycle_id only when the
    // session's test cycle id is above 0 (so -1 and 0 are left out), packet_id taken from
    // packet.sentTime, and an empty messages array.
    @Override
    public final JSONObject packetToJson(PacketModel packet) {
        JSONObject json = new JSONObject();

        // putString takes the key, the value and then the object, while putLong and putObject take
        // the object first; keep each method's own argument order when adding fields.
        JsonUtils.putString("session_key", packet.session.sessionKey, json);

        if (packet.session.testCycleId > 0) {
            JsonUtils.putLong(json, "ut_test_cycle_id", packet.session.testCycleId);
        }

        JsonUtils.putLong(json, "packet_id", packet.sentTime);
        JsonUtils.putObject(json, "messages", new JSONArray());

        new ArrayList<>();
        final String packetIdStr = String.valueOf(packet.sentTime);
        throw null;
    }

    // Collects the test cycle id and name for the SESSIONS columns that getTestCycle reads back
    // through getSession.
    @Override
    public final long insertTestCycle(TestCycle testCycle) {
        ContentValues values = new ContentValues();
        values.put(SessionDb.Contract.COLUMN_TEST_CYCLE_ID, testCycle.id);
        values.put(SessionDb.Contract.COLUMN_TEST_CYCLE_NAME, testCycle.name);
        throw null;
    }

    // Selects every column plus rowid for the images of one issue; IMAGES declares no primary key,
    // so SQLite's implicit rowid is the only row identifier.
    @Override
    public final ArrayList<ImageAttachmentModel> queryImages(String issueId) {
        Phrase selectPhrase = new Phrase(
                "SELECT "
                        + "   {id}, "
                        + "   * "
                        + "FROM "
                        + "   {images} "
                        + "WHERE "
                        + "   {issue_id} = ?"
        );
        selectPhrase.put("id", "rowid");
        selectPhrase.put("images", ImageAttachmentDb.Contract.TABLE_NAME);
        selectPhrase.put("issue_id", ImageAttachmentDb.Contract.COLUMN_ISSUE_ID);
        selectPhrase.format().toString();
        throw null;
    }

    /**
     * Queries the images that have not been merged yet, up to 50 at a time.
     */
    @Override
    public final CursorCollection queryUnmergedImages() {
        new Runnable() {
            @Override
            public void run() {
                // An image counts as unmerged while merged_path is NULL; once a merged path is
                // stored, the row drops out of this query.
                Phrase selectPhrase = new Phrase(
                        "SELECT "
                                + "   {id}, "
                                + "   * "
                                + "FROM "
                                + "   {images} "
                                + "WHERE "
                                + "   {merged_path} IS NULL "
                                + "LIMIT ?"
                );
                selectPhrase.put("id", "rowid");
                selectPhrase.put("images", ImageAttachmentDb.Contract.TABLE_NAME);
                selectPhrase.put("merged_path", ImageAttachmentDb.Contract.COLUMN_MERGED_PATH);
                selectPhrase.format().toString();
                String count = String.valueOf(50);
                throw null;
            }
        };
        throw null;
    }

    // Uses the attachment's id, as a decimal string, as the key of the row.
    @Override
    public final long insertAttachment(ImageAttachmentModel attachmentModel) {
        Long.toString(attachmentModel.id);
        throw null;
    }

    // Writes the model's checksum field into the upload_url column of the image row chosen by the
    // attachment id.
    @Override
    public final long updateAttachmentUrl(ImageAttachmentModel attachmentModel) {
        ContentValues values = new ContentValues();
        values.put(ImageAttachmentDb.Contract.COLUMN_UPLOAD_URL, attachmentModel.checksum);
        Long.toString(attachmentModel.id);
        throw null;
    }
}
