/*
 * Defines the ISSUES table and reads its rows back as models. Rows of several issue types share
 * this table and are told apart by the type column. queryIssues selects the rows of one packet and
 * one type, then hands each row to the DatabaseSerializer for that type.
 */
package com.norvavo.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import java.util.ArrayList;

/**
 * Handles processing issues with the local database.
 */
public class IssueDb {

    /**
     * The table and column names are written out literally here, so they must stay equal to
     * Contract's ISSUES, packet_id and type; rowid is added because the table declares no primary
     * key.
     */
    private static final String ISSUE_QUERY_SQL =
            "SELECT rowid, * FROM ISSUES WHERE packet_id = ? AND type = ?";

    /**
     * Binds the packet id as a decimal string and the type as its enum name, so the type column
     * must hold names such as BUG. When no row matches, the loop never runs and an empty list is
     * returned. The cursor is closed after the last row is converted.
     */
    public static ArrayList queryIssues(SQLiteDatabase db, long packetId, BaseModel.Type type) {
        final Cursor
                results =
                db.rawQuery(ISSUE_QUERY_SQL,
                        new String[] {String.valueOf(packetId), type.name()});
        final ArrayList out = new ArrayList<>();
        final DatabaseSerializer serializer = DatabaseSerializer.Factory.create(type);

        while (results.moveToNext()) {
            out.add(serializer.toModel(results));
        }
        results.close();

        return out;
    }

    public interface Contract {

        String ISSUES = "ISSUES";
        String TABLE_NAME = ISSUES;
        String COLUMN_TIMESTAMP = "timestamp";
        String COLUMN_PACKET_ID = "packet_id";
        String COLUMN_TYPE = "type";
        String COLUMN_MESSAGE = "message";
        String COLUMN_ISSUE_ID = "issue_id";
        String COLUMN_DEBUG_INFO = "debug_info";
        String COLUMN_RATING = "rating";
        String COLUMN_STATUS = "status";
        String COLUMN_SEVERITY = "severity";
        String COLUMN_ACTION_PERFORMED = "action_performed";
        String COLUMN_ACTUAL_RESULT = "actual_result";
        String COLUMN_EXPECTED_RESULT = "expected_result";
        String COLUMN_TITLE = "title";
        String COLUMN_ATTACHMENTS_COUNT = "attachments_count";
        String COLUMN_TAGS = "tags";

        String
                SQL_CREATE_TABLE =
                "CREATE TABLE "
                        + TABLE_NAME
                        + "("
                        + COLUMN_TIMESTAMP + " INTEGER, "
                        + COLUMN_PACKET_ID + " INTEGER, "
                        + COLUMN_TYPE + " TEXT, "
                        + COLUMN_MESSAGE + " TEXT, "
                        + COLUMN_ISSUE_ID + " TEXT, "
                        + COLUMN_DEBUG_INFO + " TEXT, "
                        + COLUMN_RATING + " INTEGER, "
                        + COLUMN_STATUS + " TEXT, "
                        + COLUMN_SEVERITY + " TEXT, "
                        + COLUMN_ACTION_PERFORMED + " TEXT, "
                        + COLUMN_ACTUAL_RESULT + " TEXT, "
                        + COLUMN_EXPECTED_RESULT + " TEXT, "
                        + COLUMN_TITLE + " TEXT, "
                        + COLUMN_ATTACHMENTS_COUNT + " INTEGER, "
                        + COLUMN_TAGS + " TEXT"
                        + ")";

        String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
