/*
 * Plugin hook that acts on resume and on login. On login it reads the test cycles from the login
 * response and handles the empty, single-cycle and multi-cycle cases separately.
 */
package com.norvavo.android.testcycle;

import com.norvavo.android.Plugin;
import com.norvavo.android.protocol.login.LoginResponse;

import java.util.ArrayList;

public class TestCyclePlugin extends Plugin.SimplePluginImpl {

    @Override public final void onResume() {
        throw null;
    }

    @Override public final void onLogin(LoginResponse response) {
        // The response must carry a non-null list, because isEmpty is called on it directly; an
        // empty list is allowed.
        ArrayList testCycles = response.testCycles;
        if (testCycles.isEmpty()) {
            throw null;
        }
        // Reached only when at least one cycle exists, so this branch covers two or more cycles.
        if (testCycles.size() != 1) {
            throw null;
        }
        throw null;
    }
}
