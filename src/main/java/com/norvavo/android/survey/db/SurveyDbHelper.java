/*
 * Creates the SURVEYS table on first open and, on any version upgrade, drops and recreates it,
 * which discards every stored survey and answer.
 */
package com.norvavo.android.survey.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SurveyDbHelper extends SQLiteOpenHelper {
    private static final String SQL_CREATE_TABLE = "CREATE TABLE SURVEYS (key STRING PRIMARY KEY, state INTEGER, survey TEXT, answers TEXT)";
    private static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS SURVEYS";

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DROP_TABLE);
        db.execSQL(SQL_CREATE_TABLE);
    }

    protected SurveyDbHelper() {
        // With a null name SQLiteOpenHelper opens an in-memory database; version 1 is what
        // onUpgrade compares against.
        super((Context) null, (String) null, (SQLiteDatabase.CursorFactory) null, (int) 1);
    }
}
