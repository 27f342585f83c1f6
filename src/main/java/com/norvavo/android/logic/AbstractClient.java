/*
 * Holds the client's active Session and runs logging and login against it. The constructor takes
 * its context, condition watcher and response cache from DaggerInjector and opens a session from
 * the current full condition. putLog stores entries only when permission allows and the level
 * reaches the session's minimum. login reuses a cached OK response for the same user; otherwise it
 * calls the API, and on success it stores credentials, updates or replaces the session, goes
 * online and calls the subclass hook finalizeLogin. A refused login calls finish, which unhooks
 * the watchers.
 */
package com.norvavo.android.logic;

import android.content.Context;
import android.widget.Toast;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.OfflineSessionHandler;
import com.norvavo.android.session.Session;

import org.json.JSONObject;

public abstract class AbstractClient {

    public static final String TAG = "AbstractClient";

    protected Session activeSession;
    public Context context;
    protected ApiResponseCache apiResponseCache;
    protected ConditionWatcher conditionWatcher;
    /**
     * Created with the client; a successful login schedules it with the same email and password.
     */
    protected OfflineSessionHandler offlineSessionHandler = new OfflineSessionHandler();

    public AbstractClient() {
        context = DaggerInjector.get().getContext();
        conditionWatcher = DaggerInjector.get().getConditionWatcher();
        // The first session is built from a condition snapshot taken before any login.
        activeSession = Session.create(ConditionWatcher.getFullCondition().toString());
        apiResponseCache = DaggerInjector.get().getApiResponseCache();
    }

    public void putLog(long timestamp, String level, String msg, String tag, DebugInfo debugInfo) {
        // The permission check comes before the level filter, so with logging denied nothing is
        // stored at any level.
        if (!DaggerInjector.get().getPermission().canLog()) {
            return;
        }
        // The level is compared with the minimum from the session's bootstrap configuration;
        // entries below it are dropped without building a LogModel.
        if (BootstrapConfiguration.isLevelAtLeast(level, activeSession.getBootstrap().getConfiguration().getMinLogLevel())) {
            LogModel log = new LogModel();
            log.setTimestamp(timestamp);
            log.setLevel(level);
            log.setMessage(msg);
            log.setTag(tag);
            log.setDebugInfo(debugInfo);
            activeSession.put(log);
        }
    }

    public Session getActiveSession() {
        return activeSession;
    }

    public void putCondition(JSONObject json, BootstrapConfiguration.Filter filter) {
        activeSession.putCondition(json, filter);
    }

    public void onNetworkConnection() {
        LibLog.log(TAG, "Acme detected network connection.");
        LibLog.log(TAG, "Active session switching to online mode");
        activeSession.switchToOnlineMode();
    }

    /**
     * Unhooks every condition watcher; login calls this when the server refuses the login, not
     * when the API throws.
     */
    protected void finish() {
        conditionWatcher.unhookAll();
        LibLog.log(TAG, "Finished work for Acme client");
    }

    public LoginResponse login(String email, String password) {
        // The cached response is returned only when the user is unchanged and the cached status is
        // OK; any other case falls through to a fresh login.
        if (activeSession.hasDifferentUser(email) || apiResponseCache.getLoginResponse().status != LoginResponse.Status.OK) {

        } else {
            return apiResponseCache.getLoginResponse();
        }
        AuthStorage authStorage = DaggerInjector.get().getAuthStorage();
        // Stored credentials are wiped before the request, so a failed login leaves none behind.
        authStorage.clean();
        try {
            // The initial condition of the stored current session feeds both the request and any
            // replacement session.
            String initialCondition = DaggerInjector.get().getDbInterface().getCurrentSession().getInitialCondition();
            LoginRequest loginRequest = LoginRequest.getInstance(initialCondition);
            LoginResponse loginResponse = DaggerInjector.get().getApiInterface().login(loginRequest, email, password);
            // Every response is cached, including failures, so a later call for the same user
            // skips the network only if this one was OK.
            apiResponseCache.setLoginResponse(loginResponse);
            // Success needs both an OK status and a permission other than NONE; an OK response
            // with NONE permission takes the failure branch and calls finish.
            if ((loginResponse.status == LoginResponse.Status.OK) && (loginResponse.bootstrap.permission != Permission.NONE)) {
                authStorage.setAuth(email, password);
                // A local session is kept and updated in place; any other session is replaced by a
                // new one built from the initial condition.
                if (!activeSession.isLocal()) {
                    LibLog.log("Creating new session as user has changed");
                    activeSession = Session.create(initialCondition);
                }
                activeSession.updateSessionInfo(loginResponse, email);
                offlineSessionHandler.schedule(email, password);
                activeSession.switchToOnlineMode();
                DaggerInjector.get().getPreferencesStore().updateLoginCount();
                finalizeLogin();
            } else {
                if (loginResponse.status == LoginResponse.Status.BAD_ENVIRONMENT) {
                    // The toast is posted through the injected handler instead of being shown
                    // directly on the calling thread.
                    DaggerInjector.get().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Your device has not been recognized. Consult https://sdk.acme.example/ for more information.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                finish();
            }
            return loginResponse;
        } catch (ApiInterface.ApiException e) {
            // An API exception yields a default response with status API_EXCEPTION, which is
            // cached and returned; finish is not called on this path.
            LoginResponse response = LoginResponse.getDefault();
            response.status = LoginResponse.Status.API_EXCEPTION;
            apiResponseCache.setLoginResponse(response);
            activeSession.setSessionKey(response.sessionKey);
            return response;
        }
    }

    /**
     * Subclass hook that runs only at the end of a successful login, after the session is online
     * and the login count has been updated.
     */
    protected abstract void finalizeLogin();

    public abstract void scheduleLogin();
}
