/*
 * Answers of one survey, held as a JSON object that maps each question id, as a string, to an
 * array of answer strings. fromJson and toString convert to and from stored text, setAnswer writes
 * an answer according to the question type, and hasOption tests for a numeric option.
 * SurveyValidator reads the same json field.
 */
package com.norvavo.android.survey;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.survey.model.Question;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyResult {
    public JSONObject json;

    public static SurveyResult fromJson(String json){
        SurveyResult result = new SurveyResult();

        // Assigned before parsing so that a null or unparsable string leaves an empty object.
        result.json = new JSONObject();
        if (json != null) {
            try {
                result.json = new JSONObject(json);
            } catch (JSONException e) {}
        }

        return result;
    }

    public void setAnswer(Question question, String answer){
        final String key = String.valueOf(question.questionId);
        JSONArray array;

        switch (question.type){
            case INPUT:
                array = new JSONArray();
                array.put(answer);
                JsonUtils.putObject(json, key, array);
                break;

            case SINGLE_SELECTION:
                array = new JSONArray();
                array.put(answer);
                JsonUtils.putObject(json, key, array);
                break;

            // Multiple selection toggles: stored ["1","3"] with answer "3" becomes ["1"], and with
            // answer "2" becomes ["1","3","2"]; every stored copy equal to the answer is dropped.
            case MULTIPLE_SELECTION:
                array = json.optJSONArray(key);
                if (array == null) {
                    array = new JSONArray();
                    array.put(answer);
                    JsonUtils.putObject(json, key, array);
                } else {
                    JSONArray newArray = new JSONArray();
                    boolean found = false;

                    for (int i=0, size=array.length(); i<size; i++) {
                        if (!array.optString(i).equals(answer)) {
                            newArray.put(array.optString(i));
                        } else {
                            found = true;
                        }
                    }
                    if (!found) {
                        newArray.put(answer);
                    }
                    JsonUtils.putObject(json, key, newArray);
                }
                break;

            case SLIDER:
                // The answer is an offset parsed as an integer and shifted by minSliderValue, so
                // "4" with a minimum of 10 is stored as "14"; non-numeric text throws
                // NumberFormatException.
                answer = String.valueOf(Integer.valueOf(answer) + question.definition.minSliderValue);
                array = new JSONArray();
                array.put(answer);
                JsonUtils.putObject(json, key, array);
                break;

            default:
                array = new JSONArray();
                array.put(answer);
                JsonUtils.putObject(json, key, array);
        }
    }

    public boolean hasOption(Question question, int option){
        final String key = String.valueOf(question.questionId);
        JSONArray array = json.optJSONArray(key);

        if (array != null) {
            for (int i=0, size=array.length(); i<size; i++) {
                // optInt parses string entries, so a stored "3" matches option 3.
                if (option == array.optInt(i, -1)){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final String toString() {
        return json.toString();
    }

}
