/*
 * Defines the CONDITIONS table, which stores condition records as text data with a timestamp, tied
 * to the packet they belong to.
 */
package com.norvavo.android.db;

/**
 * Local database process for saving conditions.
 */
public class ConditionDb {

    public interface Contract {

        String CONDITIONS = "CONDITIONS";
        String TABLE_NAME = CONDITIONS;
        /**
         * Dao.save puts its current packetId here for CONDITION models; the table declares no
         * primary key.
         */
        String COLUMN_PACKET_ID = "packet_id";
        String COLUMN_TIMESTAMP = "timestamp";
        String COLUMN_DATA = "data";

        String
                SQL_CREATE_TABLE =
                "CREATE TABLE "
                        + TABLE_NAME
                        + "("
                        + COLUMN_PACKET_ID + " INTEGER, "
                        + COLUMN_TIMESTAMP + " INTEGER, "
                        + COLUMN_DATA + " TEXT"
                        + ");";

        String
                SQL_DROP_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
