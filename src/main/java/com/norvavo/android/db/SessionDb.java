/*
 * Defines the SESSIONS table, with one row per session holding its key, test cycle, initial
 * condition, issue flag and login request.
 */
package com.norvavo.android.db;

public class SessionDb {

    public interface Contract {

        String SESSIONS = "SESSIONS";
        String TABLE_NAME = SESSIONS;
        /**
         * Autoincremented primary key; PACKETS.session_id refers to it, and the packet join
         * matches on it.
         */
        String COLUMN_SESSION_ID = "session_id";
        String COLUMN_SESSION_KEY = "session_key";
        /**
         * Dao.createSession stores -1 here when no test cycle is assigned.
         */
        String COLUMN_TEST_CYCLE_ID = "test_cycle_id";
        String COLUMN_TEST_CYCLE_NAME = "test_cycle_name";
        String COLUMN_INITIAL_CONDITION = "initial_condition";
        /**
         * An INTEGER column; Dao.markHasIssue sets it to true.
         */
        String COLUMN_HAS_ISSUE = "has_issue";
        String COLUMN_LOGIN_REQUEST = "login_request";

        String
                SQL_CREATE_TABLE =
                "CREATE TABLE "
                        + TABLE_NAME
                        + " ("
                        + COLUMN_SESSION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_SESSION_KEY + " TEXT, "
                        + COLUMN_TEST_CYCLE_ID + " INTEGER, "
                        + COLUMN_TEST_CYCLE_NAME + " TEXT, "
                        + COLUMN_INITIAL_CONDITION + " TEXT, "
                        + COLUMN_HAS_ISSUE + " INTEGER, "
                        + COLUMN_LOGIN_REQUEST + " TEXT"
                        + ")";

        String
                SQL_DROP_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
