package com.zensavo.dralalor.helpers.valueshelper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/*package*/ class GSGenericPrefHelper$1 extends TypeToken<HashMap<String, String>> {
    /**
     * Type token for HashMap<String, String>.
     */
    public GSGenericPrefHelper$1() {
    }
}
