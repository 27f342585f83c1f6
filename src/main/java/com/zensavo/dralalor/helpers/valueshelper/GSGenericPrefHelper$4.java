package com.zensavo.dralalor.helpers.valueshelper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/*package*/ class GSGenericPrefHelper$4 extends TypeToken<HashMap<String, Boolean>> {
    /**
     * Type token for HashMap<String, Boolean>.
     */
    public GSGenericPrefHelper$4() {
    }
}
