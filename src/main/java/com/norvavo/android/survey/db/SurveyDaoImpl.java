/*
 * Keeps surveys in the SURVEYS SQLite table, one row per survey key, holding the state name, the
 * survey as JSON text and optional answers JSON. The two reads build their SQL from Phrase
 * templates and pass values as bound arguments. save inserts a row and falls back to an update
 * when the insert fails. The database field must be set before any call.
 */
package com.norvavo.android.survey.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.SpannableStringBuilder;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.model.Survey;

import ext.com.squareup.phrase.Phrase;

import java.util.ArrayList;

public class SurveyDaoImpl implements SurveyDao {
    /**
     * Open handle used by all four methods; none of them opens or closes it.
     */
    public SQLiteDatabase database;

    @Override
    public final SurveyResult loadResult(Survey survey) {
        Phrase phrase = new Phrase("SELECT * FROM  {table_name} WHERE  {key_column} = ?");
        phrase.put("table_name", "SURVEYS");
        phrase.put("key_column", SurveyDb.Contract.COLUMN_KEY);
        // The formatted template is cast to SpannableStringBuilder and turned into plain SQL:
        // SELECT * FROM  SURVEYS WHERE  key = ?.
        String sql = ((SpannableStringBuilder) phrase.format()).toString();
        String[] args = {survey.surveyKey};
        SurveyResult surveyResult = null;
        Cursor cursor = this.database.rawQuery(sql, args);
        // Only the first matching row is read; with no match the method returns null, and a row
        // with no answers passes null to SurveyResult.fromJson.
        if (cursor.moveToNext()) {
            surveyResult = SurveyResult.fromJson(cursor.getString(cursor.getColumnIndex(SurveyDb.Contract.COLUMN_ANSWERS)));
        }
        cursor.close();
        return surveyResult;
    }

    @Override
    public final ArrayList<Survey> loadSurveys(SurveyState state) {
        Phrase phrase = new Phrase("SELECT * FROM  {table_name} WHERE  {state_column} = ?");
        phrase.put("table_name", "SURVEYS");
        phrase.put("state_column", "state");
        String sql = ((SpannableStringBuilder) phrase.format()).toString();
        // State is matched by its enum name, the same text that save and updateState write.
        String[] args = {state.name()};
        Cursor cursor = this.database.rawQuery(sql, args);
        // Capacity comes from the row count; a survey column that fails to parse is returned as an
        // empty Survey by fromJsonString, not skipped.
        ArrayList<Survey> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            arrayList.add(Survey.fromJsonString(cursor.getString(cursor.getColumnIndex(SurveyDb.Contract.COLUMN_SURVEY))));
        }
        cursor.close();
        return arrayList;
    }

    @Override
    public final void save(Survey survey, SurveyState state, SurveyResult surveyResult) {
        SQLiteDatabase db = this.database;
        ContentValues contentValues = new ContentValues();
        contentValues.put(SurveyDb.Contract.COLUMN_KEY, survey.surveyKey);
        contentValues.put("state", state.name());
        contentValues.put(SurveyDb.Contract.COLUMN_SURVEY, survey.toJson().toString());
        // Without a result the answers column is left out, so an update keeps stored answers and
        // an insert leaves the column null.
        if (surveyResult != null) {
            contentValues.put(SurveyDb.Contract.COLUMN_ANSWERS, surveyResult.json.toString());
        }
        try {
            // A second save for the same key breaks the primary key and throws, which turns it
            // into an update of that row; any other SQLiteException takes the same path.
            db.insertOrThrow(SurveyDb.Contract.TABLE_NAME, (String) null, contentValues);
        } catch (SQLiteException unused) {
            // Row already exists: update it instead
            db.update(SurveyDb.Contract.TABLE_NAME, contentValues, "key=?", new String[]{survey.surveyKey});
        }
    }

    @Override
    public final void updateState(Survey survey, SurveyState state) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", state.name());
        // Only the state column changes; when no row has this key, nothing is written.
        this.database.update(SurveyDb.Contract.TABLE_NAME, contentValues, "key=?", new String[]{survey.surveyKey});
    }
}
