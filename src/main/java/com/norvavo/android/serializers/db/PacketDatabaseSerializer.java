/*
 * Reads a packet together with its session from one cursor whose column names are built from a
 * table name and a column name. toModel fills the packet's sentTime and a new SessionModel from
 * those columns, and toContentValues writes only the session's sentTime.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import app.naming.StringMathUtils;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;

/**
 * This class provides a way to convert data from {@link android.database.Cursor}
 * to {@link com.norvavo.android.model.PacketModel} and vice versa.
 */
public class PacketDatabaseSerializer implements DatabaseSerializer<PacketModel> {

  @Override public final BaseModel toModel(Cursor cursor) {
    final int packetId = cursor.getColumnIndex(qualifiedColumn("PACKETS", "packet_id"));
    // The packet_id value is stored as the packet's sentTime.
    long sessionId = cursor.getLong(packetId);
    PacketModel packet = new PacketModel();
    packet.sentTime = sessionId;

    int pos = cursor.getColumnIndex(qualifiedColumn("SESSIONS", "session_key"));
    String key = cursor.getString(pos);
    pos = cursor.getColumnIndex(qualifiedColumn("SESSIONS", "test_cycle_id"));
    // test_cycle_id is read as a long into the session's startedAt.
    long startTime = cursor.getLong(pos);
    SessionModel session = new SessionModel();
    session.sessionId = key;
    session.startedAt = startTime;
    packet.session = session;
    return packet;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {

    PacketModel packetModel = (PacketModel) model;
    ContentValues values = new ContentValues();
    // session must be non-null; only its sentTime is written, as session_id.
    values.put("session_id", packetModel.session.sentTime);

    return values;
  }

  public static String qualifiedColumn(String tableName, String column) {
    // Builds the column name from the table name, "_" and the column name, the form toModel uses
    // for every column lookup.
    return StringMathUtils.concatThreeStrings(tableName, "_", column);
  }
}
