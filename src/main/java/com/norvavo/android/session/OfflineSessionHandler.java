package com.norvavo.android.session;

import com.norvavo.android.db.DbInterface;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.login.OfflineLoginRequest;
import com.norvavo.android.serializers.db.CursorCollection;

/**
 * Manages logging into stored offline sessions
 */
public class OfflineSessionHandler {
    public DbInterface db;
    public ApiInterface api;

    /**
     * Perform login on stored sessions
     *
     * @param username credentials for log in
     * @param password credentials for log in
     * @throws com.norvavo.android.protocol.ApiInterface.ApiException
     */
    public final void loginOfflineSessions(String username, String password) throws ApiInterface.ApiException {
        // Every stored session is re-logged with the same username and password.
        CursorCollection<SessionModel> sessions = db.querySessions();
        try {
            for (SessionModel session : sessions) {
                String userId = session.userId;

                //try to login with user token
                OfflineLoginRequest offlineRequest = new OfflineLoginRequest();
                // The request identifies the session by the user id that the session stored.
                offlineRequest.json = userId;
                // An ApiException ends the loop and propagates, after the cursor is closed below.
                LoginResponse response = api.login(offlineRequest, username, password);
                // Only a successful login replaces the stored key; other sessions are left as they
                // are.
                if (response.status == LoginResponse.Status.OK) {
                    session.sessionId = response.sessionKey;
                    db.updateSessionKey(session);
                }
            }
        } finally {
            // Closes the cursor that querySessions opened.
            sessions.close();
        }
    }
}
