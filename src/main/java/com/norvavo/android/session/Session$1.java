/*
 * Runnable that Session.goOnline hands to the network executor to switch a session to online mode.
 * It logs the switch before anything else. Only ids carrying the $local$ prefix made by
 * Session.generateLocalId go on to build a login request from the stored session's deviceId and to
 * check for a saved username.
 */
package com.norvavo.android.session;

import android.text.TextUtils;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.login.LoginRequest;

class Session$1 implements Runnable {
    public final Session session;

    public Session$1(final Session session) {
        this.session = session;
    }

    @Override
    public final void run() {
        Session session = this.session;
        LibLog.logAlways("Switching " + session.sessionId + " to ONLINE mode");
        // Ids made by generateLocalId, such as $local$ followed by an MD5 string, take this
        // branch; any other id skips it.
        if (session.sessionId.startsWith("$local$")) {
            try {
                // keeps the ApiException handler below reachable for the compiler
                if (false) {
                    throw (ApiInterface.ApiException) null;
                }
                LoginRequest.fromSessionKey(session.db.getSession().deviceId);
                if (!TextUtils.isEmpty(session.authStorage.getUsername())) {
                    throw null;
                }
            }
            catch (ApiInterface.ApiException e) {
            }
        }
        throw null;
    }
}
