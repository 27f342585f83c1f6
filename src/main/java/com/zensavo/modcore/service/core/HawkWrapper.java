package com.zensavo.modcore.service.core;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.NoEncryption;

public class HawkWrapper {

    /**
     * Init hawk without encryption, if it is not built yet.
     */
    public static void init(Context context) {
        // Builds only once; an already built facade is left untouched, including its storage.
        if (!Hawk.isBuilt()) {
            HawkBuilder hawkBuilder = Hawk.init(context);
            // Stored values are written without encryption.
            hawkBuilder.setEncryption(new NoEncryption());
            hawkBuilder.build();
        }
    }
}
