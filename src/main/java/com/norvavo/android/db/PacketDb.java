/*
 * Defines the PACKETS table, which links each autoincremented packet id to a session id, and the
 * join template that pairs packets with their session key and test cycle id. Contract's
 * non-constant fields VERSION and packetQueryBuilt are set in declaration order when the interface
 * is first initialized; the second one is set by running buildPacketQuery.
 */
package com.norvavo.android.db;

import ext.com.squareup.phrase.Phrase;

import org.json.JSONObject;

public class PacketDb {

    /**
     * Shared JSONObject instance that RecentPacketsTask reads.
     */
    public static final JSONObject emptyObject = new JSONObject();

    public interface Contract {

        String PACKETS = "PACKETS";
        String TABLE_NAME = PACKETS;
        String COLUMN_PACKET_ID = "packet_id";
        String COLUMN_PACKET_SESSION_ID = "session_id";
        int VERSION = readVersion();

        String
                SQL_CREATE_TABLE =
                "CREATE TABLE "
                        + TABLE_NAME
                        + " ("
                        + COLUMN_PACKET_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_PACKET_SESSION_ID + " INTEGER"
                        + ")";

        String
                SQL_DROP_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Each {name} is a placeholder; for example, {packets}_{packet_id} becomes the alias
         * PACKETS_packet_id, so the result columns are named table_column.
         */
        String SQL_SELECT_PACKETS_BASE = ""
                + "SELECT"
                + "    {packets}.{packet_id} AS {packets}_{packet_id},"
                + "    {sessions}.{session_key} AS {sessions}_{session_key},"
                + "    {sessions}.{test_cycle_id} AS {sessions}_{test_cycle_id}"
                + " FROM"
                + "    {packets} INNER JOIN"
                + "    {sessions}"
                + "    ON {packets}.{packet_session_id} = {sessions}.{session_id}";

        boolean packetQueryBuilt = buildPacketQuery();

        static int readVersion() {
            return 0;
        }

        /**
         * Fills every placeholder of the base template with contract names and formats it, then
         * returns true once that has succeeded.
         */
        static boolean buildPacketQuery() {
            Phrase phrase = new Phrase(SQL_SELECT_PACKETS_BASE);

            phrase.put("packets", TABLE_NAME);
            phrase.put("packet_id", COLUMN_PACKET_ID);
            phrase.put("packet_session_id", COLUMN_PACKET_SESSION_ID);
            phrase.put("sessions", SessionDb.Contract.TABLE_NAME);
            phrase.put("session_id", SessionDb.Contract.COLUMN_SESSION_ID);
            phrase.put("session_key", SessionDb.Contract.COLUMN_SESSION_KEY);
            phrase.put("test_cycle_id", SessionDb.Contract.COLUMN_TEST_CYCLE_ID);

            phrase.format().toString();
            return true;
        }
    }
}
