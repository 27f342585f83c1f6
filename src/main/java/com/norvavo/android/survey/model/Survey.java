/*
 * Models a survey and converts it to and from JSON, the same JSON that SurveyDaoImpl stores in the
 * survey column. fromJson requires the seven string fields, a questions array and each question's
 * definition, but treats branding, options and most definition fields as optional. Identity rests
 * on the survey key alone, so equals and hashCode ignore all other fields. fromJsonString turns
 * null or unparsable input into an empty Survey instead of throwing.
 */
package com.norvavo.android.survey.model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Survey {

    /**
     * Thrown by fromJson for a question whose type is UNKNOWN; as a JSONException it is caught by
     * fromJsonString, which then returns an empty Survey.
     */
    public static class UnknownQuestionTypeException extends JSONException {
        public UnknownQuestionTypeException(String s) {
            super(s);
        }
    }

    public String surveyKey = "";
    public String title = "";
    public String description = "";
    public String promptHeader = "";
    public String promptBody = "";
    public String okButtonTitle = "";
    public String cancelButtonTitle = "";
    /**
     * fromJson fills this list in JSON order; a question of UNKNOWN type aborts the parse instead
     * of being added.
     */
    public final ArrayList<Question> questions = new ArrayList<>();
    /**
     * Replaced only when the JSON has a branding object; otherwise it stays the default empty
     * Branding.
     */
    public Branding branding = new Branding();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Surveys of exactly the same class are equal when their keys match or both keys are null;
        // a subclass instance never equals a Survey.
        if (obj != null && getClass() == obj.getClass()) {
            Survey survey = (Survey) obj;
            String key = this.surveyKey;
            String otherKey = survey.surveyKey;
            if (key != null) {
                return key.equals(otherKey);
            }
            if (otherKey == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: equal keys give equal hashes, and a null key hashes to 0.
        String key = this.surveyKey;
        if (key != null) {
            return key.hashCode();
        }
        return 0;
    }

    public static Survey fromJsonString(String str) {
        // Null input and any JSONException, including an unknown question type, both yield a new
        // Survey whose key is empty.
        if (str == null) {
            return new Survey();
        }
        try {
            return fromJson(new JSONObject(str));
        } catch (JSONException unused) {
            return new Survey();
        }
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException is printed and the partly filled object is returned, so callers never
        // see the failure.
        try {
            json.put("survey_key", this.surveyKey);
            json.put("title", this.title);
            json.put("description", this.description);
            json.put("prompt_header", this.promptHeader);
            json.put("prompt_body", this.promptBody);
            json.put("ok_button_title", this.okButtonTitle);
            json.put("cancel_button_title", this.cancelButtonTitle);
            // A null branding throws NullPointerException, which the JSONException catch below
            // does not handle.
            json.put("branding", this.branding.toJson());
            JSONArray questionsJson = new JSONArray();
            Iterator it = this.questions.iterator();
            while (it.hasNext()) {
                Question question = (Question) it.next();
                questionsJson.put(question.toJson());
            }
            json.put("questions", questionsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static Survey fromJson(JSONObject json) throws JSONException {
        Survey survey = new Survey();
        // getString throws for a missing key, so a survey that lacks any of these seven fields
        // fails as a whole.
        survey.surveyKey = json.getString("survey_key");
        survey.title = json.getString("title");
        survey.description = json.getString("description");
        survey.promptHeader = json.getString("prompt_header");
        survey.promptBody = json.getString("prompt_body");
        survey.okButtonTitle = json.getString("ok_button_title");
        survey.cancelButtonTitle = json.getString("cancel_button_title");
        // optJSONObject gives null when branding is absent or not an object, keeping the default;
        // missing branding strings become empty through optString.
        JSONObject brandingJson = json.optJSONObject("branding");
        if (brandingJson != null) {
            Branding branding = new Branding();
            branding.logoUrl = brandingJson.optString("logo_url");
            branding.headerBgColor = brandingJson.optString("header_bg_color");
            branding.buttonBgColor = brandingJson.optString("button_bg_color");
            branding.buttonTxtColor = brandingJson.optString("button_txt_color");
            survey.branding = branding;
        }
        // questions is required; an empty array gives a survey with no questions.
        JSONArray questionsJson = json.getJSONArray("questions");
        for (int i = 0; i < questionsJson.length(); i++) {
            JSONObject questionJson = questionsJson.getJSONObject(i);
            Question question = new Question();
            // Each default is overwritten below: getInt and getString throw on missing keys,
            // mandatory falls back to false through optBoolean, and the definition is replaced.
            question.questionId = -1;
            question.mandatory = false;
            question.label = "";
            question.type = QuestionType.UNKNOWN;
            question.definition = new Definition();
            question.questionId = questionJson.getInt("question_id");
            question.mandatory = questionJson.optBoolean("mandatory");
            question.label = questionJson.getString("label");
            // Whatever getByName returns is checked against UNKNOWN only after the definition is
            // parsed.
            question.type = QuestionType.getByName(questionJson.getString("type"));
            JSONObject definitionJson = questionJson.getJSONObject("definition");
            Definition definition = new Definition();
            definition.mixedOrder = definitionJson.optBoolean("mixed_order");
            // Missing numeric keys read as 0 through optLong and optInt, not the Definition
            // defaults; a question without max_input_length gets maxInputLength 0 rather than
            // 65535.
            definition.maxInputLength = definitionJson.optLong("max_input_length");
            definition.minInputLength = definitionJson.optLong("min_input_length");
            definition.minNumberOfChoices = definitionJson.optLong("min_number_of_choices");
            definition.maxNumberOfChoices = definitionJson.optLong("max_number_of_choices");
            definition.maxSliderValue = definitionJson.optInt("max_slider_value");
            definition.minSliderValue = definitionJson.optInt("min_slider_value");
            definition.maxSliderValueLabel = definitionJson.optString("max_slider_value_label");
            definition.minSliderValueLabel = definitionJson.optString("min_slider_value_label");
            // Missing options leave the list empty; when options are present, each entry needs
            // both label and option_id, or the parse throws.
            JSONArray optionsJson = definitionJson.optJSONArray("options");
            if (optionsJson != null) {
                for (int i2 = 0; i2 < optionsJson.length(); i2++) {
                    JSONObject optionJson = optionsJson.getJSONObject(i2);
                    Option option = new Option();
                    option.label = "";
                    option.optionId = -1;
                    option.label = optionJson.getString("label");
                    option.optionId = optionJson.getInt("option_id");
                    definition.options.add(option);
                }
            }
            question.definition = definition;
            // An UNKNOWN type aborts the whole survey instead of skipping the question, and the
            // message includes that question's JSON.
            if (question.type != QuestionType.UNKNOWN) {
                survey.questions.add(question);
            } else {
                throw new UnknownQuestionTypeException("Unknown question type: " + questionsJson.getJSONObject(i));
            }
        }
        return survey;
    }
}
