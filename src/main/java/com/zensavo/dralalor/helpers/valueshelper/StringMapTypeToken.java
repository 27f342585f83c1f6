/*
 * Gives Gson the full HashMap<String, String> type, kept through this named subclass.
 */
package com.zensavo.dralalor.helpers.valueshelper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/*package*/ class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}
