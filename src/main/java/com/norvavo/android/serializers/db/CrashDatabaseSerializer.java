/*
 * Maps a CrashModel to database columns and back: message holds the description, timestamp the
 * creation time, and debug_info the DebugInfo serialized as JSON, plus a type column of CRASH on
 * write. toModel also puts the row id into sentTime and rebuilds DebugInfo from the stored JSON
 * text.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.CrashModel;

/**
 * This serializer represents a Crash with description and debugInformation.
 * Will be used for conversion of data from {@link android.database.Cursor} into
 * {@link com.norvavo.android.model.CrashModel} and vice-versa.
 */
public class CrashDatabaseSerializer implements DatabaseSerializer<CrashModel> {

  @Override public final BaseModel toModel(Cursor cursor) {
    int pos;
    CrashModel crash = new CrashModel();
    pos = cursor.getColumnIndex("rowid");
    // The row id is stored in sentTime.
    crash.sentTime = cursor.getLong(pos);

    pos = cursor.getColumnIndex("message");
    crash.description = cursor.getString(pos);
    pos = cursor.getColumnIndex("timestamp");
    crash.createdTime = cursor.getLong(pos);
    pos = cursor.getColumnIndex("debug_info");
    String debugInfo = cursor.getString(pos);
    crash.debugInfo = DebugInfo.fromJson(debugInfo);
    return crash;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {
    CrashModel crash = (CrashModel) model;
    ContentValues values = new ContentValues();
    values.put("message", crash.description);
    values.put("timestamp", crash.createdTime);
    values.put("type", BaseModel.Type.CRASH.name());
    DebugInfo debugInfo = crash.debugInfo;
    // With no debugInfo the key is left out, so an insert gives the column its default value and
    // an update leaves it as it was.
    if (debugInfo != null) {
      values.put("debug_info", debugInfo.toJson().toString());
    }
    return values;
  }
}
