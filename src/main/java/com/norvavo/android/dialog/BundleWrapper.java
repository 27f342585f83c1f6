package com.norvavo.android.dialog;

import android.os.Bundle;

/**
 * Wrapper for Bundle, used to save and restore dialog state.
 */
public class BundleWrapper {

    /**
     * Wrapped bundle
     */
    public final Bundle bundle = new Bundle();

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    /**
     * A missing key reads as 0.
     */
    public int getInt(String key) {
        return bundle.getInt(key);
    }

}
