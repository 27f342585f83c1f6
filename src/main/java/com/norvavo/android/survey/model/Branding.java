/*
 * Holds a survey's logo URL and three color strings, all empty by default, and writes them under
 * snake_case keys that Survey.fromJson reads back with optString.
 */
package com.norvavo.android.survey.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Branding {
    public String logoUrl = "";
    public String headerBgColor = "";
    public String buttonBgColor = "";
    public String buttonTxtColor = "";

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("logo_url", this.logoUrl);
        json.put("header_bg_color", this.headerBgColor);
        json.put("button_bg_color", this.buttonBgColor);
        json.put("button_txt_color", this.buttonTxtColor);
        return json;
    }
}
