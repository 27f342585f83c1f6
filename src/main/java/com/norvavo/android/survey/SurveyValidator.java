/*
 * Checks one question's stored answer in a SurveyResult against the question's definition and
 * returns whether it may be accepted.
 */
package com.norvavo.android.survey;

import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Question;

import org.json.JSONArray;

public class SurveyValidator {

    public static boolean isValid(Question question, SurveyResult result){
        Definition definition = question.definition;
        boolean mandatory = question.mandatory;
        // A missing key counts as an empty array, so an unanswered question has zero entries.
        boolean hasResult = (result.json.optJSONArray(String.valueOf(question.questionId)) == null ? new JSONArray() : result.json.optJSONArray(String.valueOf(question.questionId))).length() > 0;

        // An optional question with no answer always passes; an optional question that has an
        // answer is still checked below.
        if (!mandatory && !hasResult)
            return true;

        switch (question.type){
            case MULTIPLE_SELECTION:
                JSONArray multiple = result.json.optJSONArray(String.valueOf(question.questionId)) == null ? new JSONArray() : result.json.optJSONArray(String.valueOf(question.questionId));
                // Bounds are inclusive: with 1 to 3 allowed choices, 2 choices pass and 4 fail.
                return (multiple.length() >= definition.minNumberOfChoices && multiple.length() <= definition.maxNumberOfChoices);

            case SLIDER:
                return hasResult;

            case SINGLE_SELECTION:
                JSONArray single = result.json.optJSONArray(String.valueOf(question.questionId));
                // The first entry must parse as an integer other than -1.
                return (single == null ? -1 : single.optInt(0, -1)) != -1;

            case INPUT:
                String text = result.json.optJSONArray(String.valueOf(question.questionId)) == null ? "" : result.json.optJSONArray(String.valueOf(question.questionId)).optString(0, "");
                // Length bounds are inclusive, and a missing answer reads as the empty string.
                return text.length() <= definition.maxInputLength && text.length() >= definition.minInputLength;

            default:
                return false;
        }
    };
}
