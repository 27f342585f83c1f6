/*
 * Builds the JSON body that submits a survey's answers. It holds the survey key and the action
 * "submit". It then adds a "questions" array with one entry for each answer array found in the
 * result's JSON. Each key of that JSON is a question id.
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Survey;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request that submits the answers given to a survey.
 */
public class SurveyAnswerRequest implements Request {

    /**
     * Supplies the survey key.
     */
    public final Survey survey;
    /**
     * Its json maps question ids, as strings, to arrays of answers.
     */
    public final SurveyResult result;

    public SurveyAnswerRequest(SurveyResult result, Survey survey) {
        this.survey = survey;
        this.result = result;
    }

    @Override
    public final String toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.putString("survey_key", survey.surveyKey, object);
        JsonUtils.putString("action", "submit", object);

        JSONArray array = new JSONArray();
        JsonUtils.putObject(object, "questions", array);
        JSONObject answers = result.json;

        @SuppressWarnings("unchecked")
        Iterator<String> iterator = (Iterator<String>) answers.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // optJSONArray gives null for a missing or non-array value, so such keys are left out
            // of the request.
            JSONArray answer = answers.optJSONArray(key);
            if (answer == null) {
                continue;
            }

            JSONObject answerObject = new JSONObject();
            // The key must be a decimal integer, or Integer.valueOf throws NumberFormatException;
            // for example, key "12" with ["3"] becomes {"question_id":12,"answers":["3"]}.
            JsonUtils.putObject(answerObject, "question_id",
                    Integer.valueOf(key));
            JsonUtils.putObject(answerObject, "answers", answer);
            array.put(answerObject);
        }

        return object.toString();
    }

}
