/*
 * Converts session rows to and from SessionModel for database storage: toModel reads one cursor
 * row into a new model by looking up each column by name, and toContentValues builds the
 * column/value set for an insert or update. Columns and fields pair up as written here, for
 * example test_cycle_id with startedAt. toContentValues writes every column toModel reads except
 * session_id, so sentTime is never written back.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.SessionModel;

public class SessionDatabaseSerializer implements DatabaseSerializer<SessionModel> {

    @Override
    public final BaseModel toModel(Cursor cursor) {

        SessionModel model = new SessionModel();
        int columnIndex;

        // getColumnIndex returns -1 for a column that is not in the cursor's projection, so every
        // column named here must be selected by the query.
        columnIndex = cursor.getColumnIndex("session_id");
        model.sentTime = cursor.getLong(columnIndex);

        columnIndex = cursor.getColumnIndex("session_key");
        model.sessionId = cursor.getString(columnIndex);

        columnIndex = cursor.getColumnIndex("test_cycle_id");
        model.startedAt = cursor.getLong(columnIndex);

        columnIndex = cursor.getColumnIndex("test_cycle_name");
        model.appVersion = cursor.getString(columnIndex);

        columnIndex = cursor.getColumnIndex("initial_condition");
        model.deviceId = cursor.getString(columnIndex);

        columnIndex = cursor.getColumnIndex("has_issue");
        // Any positive stored integer reads as true, so 1 gives true and 0 gives false.
        model.finished = cursor.getInt(columnIndex) > 0;

        columnIndex = cursor.getColumnIndex("login_request");
        model.userId = cursor.getString(columnIndex);

        return model;
    }

    @Override
    public final ContentValues toContentValues(BaseModel baseModel) {

        SessionModel model = (SessionModel) baseModel;
        ContentValues values = new ContentValues();

        values.put("session_key", model.sessionId);
        values.put("test_cycle_id", model.startedAt);
        values.put("test_cycle_name", model.appVersion);
        values.put("initial_condition", model.deviceId);
        values.put("has_issue", model.finished);
        values.put("login_request", model.userId);

        return values;
    }
}
