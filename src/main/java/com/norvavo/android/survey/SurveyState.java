package com.norvavo.android.survey;

/** Where a stored survey stands; kept in the database by its name. */
public enum SurveyState {
    DECLINED, READY_TO_SEND
}
