/*
 * Persistence contract for surveys: read a survey's stored result, list surveys in one state, save
 * a whole row, or change only its state.
 */
package com.norvavo.android.survey.db;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.model.Survey;

import java.util.ArrayList;

public interface SurveyDao {
    SurveyResult loadResult(Survey survey);
    ArrayList<Survey> loadSurveys(SurveyState state);
    void save(Survey survey, SurveyState state, SurveyResult result);
    void updateState(Survey survey, SurveyState pending);
}
