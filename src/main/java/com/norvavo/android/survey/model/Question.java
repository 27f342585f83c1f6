/*
 * Represents one survey question and turns it, with its Definition and options, into the nested
 * JSON that Survey.fromJson parses. The type is written as the string from QuestionType.getType,
 * and the definition fields are gathered into a definition object whose options array holds label
 * and option_id pairs.
 */
package com.norvavo.android.survey.model;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Question {
    public int questionId;
    public boolean mandatory;
    public String label;
    public QuestionType type;
    public Definition definition;

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("question_id", this.questionId);
        json.put("mandatory", this.mandatory);
        json.put("label", this.label);
        // A null type throws NullPointerException here, before any definition field is written.
        json.put("type", this.type.getType());
        Definition definition = this.definition;
        // getClass throws NullPointerException when definition is null, so a missing definition
        // fails before any of its fields are read.
        definition.getClass();
        JSONObject definitionJson = new JSONObject();
        definitionJson.put("mixed_order", definition.mixedOrder);
        definitionJson.put("max_input_length", definition.maxInputLength);
        definitionJson.put("min_input_length", definition.minInputLength);
        definitionJson.put("min_number_of_choices", definition.minNumberOfChoices);
        definitionJson.put("max_number_of_choices", definition.maxNumberOfChoices);
        definitionJson.put("max_slider_value", definition.maxSliderValue);
        definitionJson.put("min_slider_value", definition.minSliderValue);
        definitionJson.put("max_slider_value_label", definition.maxSliderValueLabel);
        definitionJson.put("min_slider_value_label", definition.minSliderValueLabel);
        JSONArray optionsJson = new JSONArray();
        // Each element is cast to Option because options is a raw list; an empty list still writes
        // an empty options array.
        Iterator it = definition.options.iterator();
        while (it.hasNext()) {
            Option option = (Option) it.next();
            JSONObject optionJson = new JSONObject();
            optionJson.put("label", option.label);
            optionJson.put("option_id", option.optionId);
            optionsJson.put(optionJson);
        }
        definitionJson.put("options", optionsJson);
        json.put("definition", definitionJson);
        return json;
    }
}
