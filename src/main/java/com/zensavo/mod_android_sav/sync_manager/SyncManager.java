package com.zensavo.mod_android_sav.sync_manager;

import android.content.Context;

public class SyncManager {
    /**
     * Static and writable by any caller, so it holds one context for the whole process; storing an
     * activity here would keep it alive past its lifetime.
     */
    public static Context appContext;
}
