/*
 * Plugin built on Plugin.SimplePluginImpl that overrides the resume, pause, stop and login hooks
 * and supplies a cleanup task.
 */
package com.norvavo.android.shake;

import com.norvavo.android.Plugin;
import com.norvavo.android.protocol.login.LoginResponse;

/**
 * Handles device motion for triggering feedback
 */
@SuppressWarnings("UnusedDeclaration")
public class ShakePlugin extends Plugin.SimplePluginImpl {

    @Override
    public final void onResume() {
        throw null;
    }

    @Override
    public final void onPause() {
        throw null;
    }

    @Override
    public final void onStop() {
        throw null;
    }

    /**
     * Returns Plugin.NO_OP_TASK rather than a cleanup runnable of its own.
     */
    @Override
    public final Runnable getCleanupTask() {
        return Plugin.NO_OP_TASK;
    }

    @Override
    public final void onLogin(LoginResponse response) {
        throw null;
    }
}
