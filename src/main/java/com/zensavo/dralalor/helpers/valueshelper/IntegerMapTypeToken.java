/*
 * Gives Gson the full HashMap<Integer, Integer> type, which erasure would otherwise lose.
 */
package com.zensavo.dralalor.helpers.valueshelper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/*package*/ class IntegerMapTypeToken extends TypeToken<HashMap<Integer, Integer>> {
    public IntegerMapTypeToken() {
    }
}
