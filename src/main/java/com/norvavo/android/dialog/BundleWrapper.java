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

}
