/*
 * Holds the SurveyDao that scheduler code reaches through storage.dao.
 */
package com.norvavo.android.survey;

import com.norvavo.android.survey.db.SurveyDao;

public class SurveyStorage {
    public SurveyDao dao;
}
