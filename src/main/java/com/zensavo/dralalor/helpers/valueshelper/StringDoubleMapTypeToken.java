/*
 * Gives Gson the HashMap<String, Double> type with which loadMapFromPref parses the angle map.
 */
package com.zensavo.dralalor.helpers.valueshelper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/*package*/ class StringDoubleMapTypeToken extends TypeToken<HashMap<String, Double>> {
    public StringDoubleMapTypeToken() {
    }
}
