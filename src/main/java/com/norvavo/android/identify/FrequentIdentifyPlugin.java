/*
 * Plugin that records whether a login has happened and picks its cleanup task from that flag;
 * until onLogin is called it returns the shared no-op task.
 */
package com.norvavo.android.identify;

import com.norvavo.android.Plugin;
import com.norvavo.android.protocol.login.LoginResponse;

public class FrequentIdentifyPlugin extends Plugin.SimplePluginImpl {
    public boolean loggedIn;

    @Override
    public final void onLogin(final LoginResponse loginResponse) {
        this.loggedIn = true;
    }

    @Override
    public final Runnable getCleanupTask() {
        if (loggedIn) {
            throw null;
        } else {
            return Plugin.NO_OP_TASK;
        }
    }

}
