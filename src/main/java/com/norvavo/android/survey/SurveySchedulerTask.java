/*
 * Background job that syncs surveys with the server in three passes. It sends a rejection request
 * for each DECLINED survey, then an answer submission built from the stored result for each
 * READY_TO_SEND survey, then a survey-list fetch. storage and apiAdapter are read inside run and
 * must be set beforehand. An ApiException from any request is logged, and processing moves on to
 * the next item.
 */
package com.norvavo.android.survey;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.survey.model.Survey;
import com.norvavo.android.survey.network.SurveyAnswerRequest;
import com.norvavo.android.survey.network.SurveyApiAdapter;
import com.norvavo.android.survey.network.SurveyListRequest;
import com.norvavo.android.survey.network.SurveyRejectRequest;

public class SurveySchedulerTask implements Runnable{
    public SurveyStorage storage;
    public SurveyApiAdapter apiAdapter;

    @Override
    public void run() {
        // Reject and answer submissions use the same endpoint and differ only in the request
        // object.
        for (Survey s : storage.dao.loadSurveys(SurveyState.DECLINED)) {
            SurveyRejectRequest request = new SurveyRejectRequest();
            request.survey = s;
            try {
                apiAdapter.sendRequest("device/survey_submit", request, null, null);
                throw null;
            } catch (ApiInterface.ApiException e) {
                LibLog.logException(e);
            }
        }

        for (Survey survey : storage.dao.loadSurveys(SurveyState.READY_TO_SEND)) {
            // The answer payload is the result stored for this survey in the DAO.
            SurveyAnswerRequest request = new SurveyAnswerRequest(storage.dao.loadResult(survey), survey);
            try {
                apiAdapter.sendRequest("device/survey_submit", request, null, null);
                throw null;
            } catch (ApiInterface.ApiException e) {
                LibLog.logException(e);
            }
        }

        SurveyListRequest request = new SurveyListRequest();
        try {
            apiAdapter.sendRequest("device/survey_list", request, null, null);
            throw null;
        } catch (ApiInterface.ApiException e) {
            LibLog.logException(e);
        }
    }
}
