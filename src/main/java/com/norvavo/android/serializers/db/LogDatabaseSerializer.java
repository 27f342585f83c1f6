/*
 * Maps a LogModel to database columns and back: timestamp, the message and tag text, level, and
 * DebugInfo as JSON. debug_info is written only when the DebugInfo holds at least one non-empty
 * value.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.protocol.Protocol;

/**
 * This serializer represents a Log with tag and message.
 * Will be used for conversion of data from {@link android.database.Cursor} into
 * {@link com.norvavo.android.model.LogModel} and vice-versa.
 */
public class LogDatabaseSerializer implements DatabaseSerializer<LogModel> {

  @Override public final BaseModel toModel(Cursor cursor) {
    int pos;
    LogModel log = new LogModel();
    pos = cursor.getColumnIndex("timestamp");
    log.createdTime = cursor.getLong(pos);
    pos = cursor.getColumnIndex("tag");
    // The tag column goes into message and the message column into tag, the same crossing
    // toContentValues uses, so a save and reload keeps both fields.
    log.message = cursor.getString(pos);
    pos = cursor.getColumnIndex("message");
    log.tag = cursor.getString(pos);
    pos = cursor.getColumnIndex("level");
    log.level = Protocol.MC.LogLevel.fromString(cursor.getString(pos));
    pos = cursor.getColumnIndex("debug_info");
    String debugInfo = cursor.getString(pos);
    log.debugInfo = DebugInfo.fromJson(debugInfo);
    return log;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {
    LogModel log = (LogModel) model;
    ContentValues values = new ContentValues();
    values.put("timestamp", log.createdTime);
    values.put("tag", log.message);
    values.put("message", log.tag);
    // With a null level, the level column is left out of the values.
    if (log.level != null) {
      values.put("level", log.level.level);
    }
    DebugInfo debugInfo = log.debugInfo;
    if (debugInfo != null && (
        !TextUtils.isEmpty(debugInfo.stacktrace)
            || !TextUtils.isEmpty(debugInfo.file)
            || !TextUtils.isEmpty(debugInfo.function)
            || debugInfo.line != 0)
      ) {
      values.put("debug_info", debugInfo.toJson().toString());
    }
    return values;
  }
}
