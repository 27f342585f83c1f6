/*
 * Maps a FeedbackModel to database columns and back. Tags are stored as a JSON array string, and
 * attachments_count holds both the attempt count and, through being above zero, whether a
 * screenshot is included. toModel first sets defaults, then overwrites each field from the cursor.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.FeedbackModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This serializer represents a Feedback with a list of tags.
 * Will be used for conversion of data from {@link android.database.Cursor} into
 * {@link com.norvavo.android.model.FeedbackModel} and vice-versa.
 */
public class FeedbackDatabaseSerializer implements DatabaseSerializer<FeedbackModel> {
  @Override public final BaseModel toModel(Cursor cursor) {
    int pos;
    FeedbackModel feedback = new FeedbackModel();

    feedback.comment = "";
    feedback.rating = 0;
    feedback.includeScreenshot = true;
    feedback.tags = new ArrayList<String>();

    pos = cursor.getColumnIndex("rowid");
    // The row id is stored in sentTime.
    feedback.sentTime = cursor.getLong(pos);

    pos = cursor.getColumnIndex("message");
    feedback.comment = cursor.getString(pos);
    pos = cursor.getColumnIndex("timestamp");
    feedback.createdTime = cursor.getLong(pos);
    pos = cursor.getColumnIndex("tags");

    String sTags = cursor.getString(pos);
    try {
      JSONArray tagsArray = new JSONArray(sTags);
      for (int i = 0; i < tagsArray.length(); i++) {
        feedback.tags.add(tagsArray.getString(i));
      }
    } catch (JSONException e) {
      //Couldn't retrieve tags, set with empty
      feedback.tags = new ArrayList<String>();
    }

    pos = cursor.getColumnIndex("issue_id");
    feedback.title = cursor.getString(pos);
    pos = cursor.getColumnIndex("rating");
    feedback.rating = cursor.getInt(pos);
    pos = cursor.getColumnIndex("attachments_count");
    // The same column feeds two fields: attempts gets the count and includeScreenshot becomes true
    // only when it is above zero.
    feedback.attempts = cursor.getInt(pos);
    pos = cursor.getColumnIndex("attachments_count");
    //Screenshot is included when there are attachments
    feedback.includeScreenshot = cursor.getInt(pos) > 0;

    return feedback;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {
    FeedbackModel feedback = (FeedbackModel) model;
    ContentValues values = new ContentValues();
    values.put("message", feedback.comment);
    // The stored timestamp is the model's createdTime.
    long timestamp = feedback.createdTime;
    values.put("timestamp", timestamp);
    values.put("type", BaseModel.Type.FEEDBACK.name());
    // Each tag becomes one string element of the array that toModel reads back.
    values.put("tags", new JSONArray(feedback.tags).toString());
    values.put("issue_id", feedback.title);
    values.put("rating", feedback.rating);
    // Writes 0 when no screenshot is included. For example, attempts 3 with includeScreenshot
    // false is stored as 0 and reloads as attempts 0 and includeScreenshot false; attempts 0 with
    // includeScreenshot true also reloads as false.
    values.put("attachments_count",
        feedback.includeScreenshot ? feedback.attempts : 0);
    return values;
  }
}
