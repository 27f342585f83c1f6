/*
 * Stores a ConditionModel as a timestamp column plus its data JSON object as text. When reading,
 * text that is not valid JSON becomes an empty JSONObject, so a bad row still loads.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ConditionModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This serializer represents a Condition with data and timestamp.
 * Will be used for conversion of data from {@link android.database.Cursor} into
 * {@link com.norvavo.android.model.ConditionModel} and vice-versa.
 */
public class ConditionDatabaseSerializer implements DatabaseSerializer<ConditionModel> {

  @Override public final BaseModel toModel(Cursor cursor) {
    int pos;
    ConditionModel conditionModel = new ConditionModel();
    pos = cursor.getColumnIndex("timestamp");
    conditionModel.createdTime = cursor.getLong(pos);
    pos = cursor.getColumnIndex("data");
    String data = cursor.getString(pos);
    try {
      // A parse failure is replaced by an empty object instead of ending the read.
      conditionModel.data = new JSONObject(data);
    } catch (JSONException e) {
      conditionModel.data = new JSONObject();
    }
    return conditionModel;
  }

  @Override public final ContentValues toContentValues(BaseModel model) {
    ConditionModel conditionModel = (ConditionModel) model;
    ContentValues values = new ContentValues();
    values.put("timestamp", conditionModel.createdTime);
    // data must be non-null; it is saved as the object's JSON text, which toModel parses back.
    values.put("data", conditionModel.data.toString());
    return values;
  }
}
