/*
 * Holds the SURVEYS table and column names that the DAO uses, matching the helper's schema.
 */
package com.norvavo.android.survey.db;

public class SurveyDb {
    public interface Contract {
        public static final String COLUMN_ANSWERS = "answers";
        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_SURVEY = "survey";
        public static final String TABLE_NAME = "SURVEYS";
    }
}
