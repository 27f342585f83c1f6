/*
 * Builds the query for recent packets. It joins packets to sessions through PacketDb's base
 * template, leaves out the dao's current packet and any session whose key matches a LIKE pattern,
 * and orders by packet id descending with a limit of 100, so the newest packets come first.
 */
package com.norvavo.android.db;

import ext.com.squareup.phrase.Phrase;

import org.json.JSONObject;

class RecentPacketsTask implements Runnable {

    private static final int LIMIT = 100;
    private final Dao dao;

    RecentPacketsTask(Dao dao) {
        this.dao = dao;
    }

    @Override
    public void run() {
        // Reads the dao's packet id when the task runs, so the excluded packet is whichever one is
        // current at that moment.
        long packetId = dao.packetId;
        JSONObject emptyObject = PacketDb.emptyObject;

        Phrase selectPhrase = new Phrase(
                PacketDb.Contract.SQL_SELECT_PACKETS_BASE
                        + " WHERE "
                        + "   {packets}.{packet_id} != ? "
                        + "   AND "
                        + "   {sessions}.{session_key} not like ?"
                        + "ORDER BY "
                        + "   {packets}.{packet_id} DESC LIMIT ?"
        );
        selectPhrase.put("packets", PacketDb.Contract.TABLE_NAME);
        selectPhrase.put("packet_id", PacketDb.Contract.COLUMN_PACKET_ID);
        selectPhrase.put("packet_session_id", PacketDb.Contract.COLUMN_PACKET_SESSION_ID);
        selectPhrase.put("sessions", SessionDb.Contract.TABLE_NAME);
        selectPhrase.put("session_id", SessionDb.Contract.COLUMN_SESSION_ID);
        selectPhrase.put("session_key", SessionDb.Contract.COLUMN_SESSION_KEY);
        selectPhrase.put("test_cycle_id", SessionDb.Contract.COLUMN_TEST_CYCLE_ID);

        Long.toString(packetId);
        String.valueOf(LIMIT);
        selectPhrase.format().toString();
        throw null;
    }
}
