/*
 * Gives Gson the full HashMap<String, Boolean> type for parsing JSON into such a map.
 */
package com.zensavo.dralalor.helpers.valueshelper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/*package*/ class StringBooleanMapTypeToken extends TypeToken<HashMap<String, Boolean>> {
    public StringBooleanMapTypeToken() {
    }
}
