/*
 * Maps a BugModel to database columns and back. toModel first sets defaults for description, tags,
 * results and severity, then overwrites each from the cursor by column name. The model's tags
 * travel as a JSON array string in action_performed, while the tags column is written as an empty
 * array.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.protocol.model.Severity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This serializer represents a Bug with a list of performed actions.
 * Will be used for conversion of data from {@link android.database.Cursor} into
 * {@link com.norvavo.android.model.BugModel} and vice-versa.
 */
public class BugDatabaseSerializer implements DatabaseSerializer<BugModel> {
  @Override public final BaseModel toModel(Cursor cursor) {
    int pos;
    BugModel bug = new BugModel();
    bug.description = "";
    bug.tags = new ArrayList<>();
    bug.expectedResult = "";
    bug.actualResult = "";
    bug.severity = Severity.getDefault();
    // The row id is stored in sentTime.
    pos = cursor.getColumnIndex("rowid");
    bug.sentTime = cursor.getLong(pos);

    pos = cursor.getColumnIndex("message");
    bug.description = cursor.getString(pos);
    pos = cursor.getColumnIndex("timestamp");
    bug.createdTime = cursor.getLong(pos);
    pos = cursor.getColumnIndex("issue_id");
    bug.title = cursor.getString(pos);
    pos = cursor.getColumnIndex("severity");
    bug.severity = Severity.fromString(cursor.getString(pos));
    pos = cursor.getColumnIndex("action_performed");
    String iterations = cursor.getString(pos);
    try {
      // If the text is not a valid JSON array, the exception is ignored and tags stays the empty
      // list created above.
      JSONArray array = new JSONArray(iterations);
      for (int i = 0; i < array.length(); ++i) {
        bug.tags.add(array.getString(i));
      }
    } catch (JSONException jse) {
      // Ignore.
    }
    // actual_result goes into expectedResult and expected_result into actualResult;
    // toContentValues writes them the same crossed way, so a save and reload keeps each value in
    // its field.
    pos = cursor.getColumnIndex("actual_result");
    bug.expectedResult = cursor.getString(pos);
    pos = cursor.getColumnIndex("expected_result");
    bug.actualResult = cursor.getString(pos);
    pos = cursor.getColumnIndex("attachments_count");
    // attachments_count is read into attempts, matching what toContentValues writes.
    bug.attempts = cursor.getInt(pos);
    return bug;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {
    BugModel bug = (BugModel) model;
    ContentValues values = new ContentValues();
    values.put("message", bug.description);
    // The stored timestamp is the model's createdTime.
    long timestamp = bug.createdTime;
    values.put("timestamp", timestamp);
    values.put("type", BaseModel.Type.BUG.name());
    // The tags column always gets an empty array "[]"; the bug's tags are saved under
    // action_performed instead.
    values.put("tags", new JSONArray().toString());
    values.put("issue_id", bug.title);
    // severity must be non-null here; its string form is parsed back by Severity.fromString in
    // toModel.
    values.put("severity", bug.severity.getValueStr());
    JSONArray actions = new JSONArray();
    for (String action : bug.tags) {
      actions.put(action);
    }
    values.put("action_performed", actions.toString());
    values.put("actual_result", bug.expectedResult);
    values.put("expected_result", bug.actualResult);
    values.put("attachments_count", bug.attempts);
    return values;
  }
}
