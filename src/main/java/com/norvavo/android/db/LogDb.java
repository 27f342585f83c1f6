/*
 * Defines the LOGS table, where each log line is stored with its timestamp, level, tag, message
 * and debug info, and is tied to its packet through packet_id.
 */
package com.norvavo.android.db;

public class LogDb {

    public interface Contract {

        String LOGS = "LOGS";
        String TABLE_NAME = LOGS;
        /**
         * Dao.save puts its current packetId here for LOG models.
         */
        String COLUMN_PACKET_ID = "packet_id";
        String COLUMN_TIMESTAMP = "timestamp";
        String COLUMN_LEVEL = "level";
        String COLUMN_TAG = "tag";
        String COLUMN_MESSAGE = "message";
        String COLUMN_DEBUG_INFO = "debug_info";

        /**
         * No primary key is declared, so rows are identified only by SQLite's implicit rowid.
         */
        String
                SQL_CREATE_TABLE =
                "CREATE TABLE "
                        + TABLE_NAME
                        + " ("
                        + COLUMN_PACKET_ID + " INTEGER, "
                        + COLUMN_TIMESTAMP + " INTEGER, "
                        + COLUMN_LEVEL + " TEXT, "
                        + COLUMN_TAG + " TEXT, "
                        + COLUMN_MESSAGE + " TEXT, "
                        + COLUMN_DEBUG_INFO + " TEXT"
                        + ");";

        String
                SQL_DROP_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
