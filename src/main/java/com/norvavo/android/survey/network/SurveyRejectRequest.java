/*
 * Builds the JSON body that rejects a survey, holding just the survey key and the action "reject".
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;
import com.norvavo.android.survey.model.Survey;

import org.json.JSONObject;

public class SurveyRejectRequest implements Request {

    /**
     * Must be set before toJson runs, since its key is read there.
     */
    public Survey survey;

    @Override
    public final String toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.putString("survey_key", survey.surveyKey, object);
        JsonUtils.putString("action", "reject", object);
        return object.toString();
    }

}
