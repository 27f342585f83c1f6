/*
 * Creates and resets the SQLite schema for the six local tables from each contract's SQL. onCreate
 * runs every CREATE TABLE statement. onUpgrade drops all six tables and then calls onCreate, so
 * any version change discards the stored rows and does not migrate them.
 */
package com.norvavo.android.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(LogDb.Contract.SQL_CREATE_TABLE);
        db.execSQL(SessionDb.Contract.SQL_CREATE_TABLE);
        db.execSQL(IssueDb.Contract.SQL_CREATE_TABLE);
        db.execSQL(ImageAttachmentDb.Contract.SQL_CREATE_TABLE);
        db.execSQL(ConditionDb.Contract.SQL_CREATE_TABLE);
        // Reading this field runs the packet contract's static initialization.
        int version = PacketDb.Contract.VERSION;
        db.execSQL(PacketDb.Contract.SQL_CREATE_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(LogDb.Contract.SQL_DROP_TABLE);
        db.execSQL(SessionDb.Contract.SQL_DROP_TABLE);
        db.execSQL(IssueDb.Contract.SQL_DROP_TABLE);
        db.execSQL(ImageAttachmentDb.Contract.SQL_DROP_TABLE);
        db.execSQL(ConditionDb.Contract.SQL_DROP_TABLE);
        db.execSQL(PacketDb.Contract.SQL_DROP_TABLE);
        onCreate(db);
    }

    /**
     * A null name gives SQLiteOpenHelper an in-memory database; onUpgrade runs only when a higher
     * version than 1 is passed here.
     */
    protected DbHelper() {
        super(null, null, null, 1);
    }
}
