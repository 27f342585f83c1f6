/*
 * Declares the storage operations that Dao implements: saving any model, creating sessions and
 * packets, looking up sessions, packets and test cycles, reading and writing image attachments,
 * and converting a packet to JSON.
 */
package com.norvavo.android.db;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.session.TestCycle;

import java.util.ArrayList;

import org.json.JSONObject;

public interface DbInterface {
    /**
     * Dispatches on the model's type, so one call covers issues, conditions, logs, attachments and
     * sessions.
     */
    void save(BaseModel model);

    CursorCollection querySessions();

    JSONObject packetToJson(PacketModel packet);

    SessionModel getSession();

    void createPacket();

    long insertTestCycle(TestCycle testCycle);

    long getPacketById(long packetId);

    TestCycle getTestCycle();

    long insertAttachment(ImageAttachmentModel model);

    long findSessionIdByKey(String sessionKey);

    long updateAttachmentUrl(ImageAttachmentModel model);

    void updateSessionKey(SessionModel session);

    void createSession(String sessionKey, String deviceId);

    ArrayList<ImageAttachmentModel> queryImages(String issueId);

    CursorCollection queryUnmergedImages();
}
