/*
 * Declares an empty class in the db package with no members.
 */
package com.norvavo.android.survey.db;

public class SurveySerializer {
}
