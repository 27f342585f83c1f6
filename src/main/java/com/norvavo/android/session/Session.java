package com.norvavo.android.session;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.model.ConditionModel;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Current test session; can be switched to online mode.
 */
public class Session {

    /**
     * Unique session number.
     */
    public String sessionId;
    public ApiResponseCache responseCache;
    public String key;
    public DbInterface db;
    public AuthStorage authStorage;
    /**
     * Conditions reported during the session.
     */
    public final List<ConditionModel> conditionStore = new ArrayList<>();
    /**
     * Executor running the switch to online mode.
     */
    public NetworkExecutor networkExecutor;

    public static Session createSession(String sessionKey) {
        System.currentTimeMillis();
        throw null;
    }

    /**
     * The "$local$" prefix marks ids made on the device; Session$1 checks for it to find sessions
     * that still need to go online.
     */
    public static String generateLocalId() {
        return "$local$" + Strings.randomMd5();
    }

    /**
     * Switches this session to online mode on the network executor.
     */
    public final void goOnline() {
        // Runs the switch on the network executor so that this call does not block the caller.
        networkExecutor.execute(new Session$1(this));
    }
}
