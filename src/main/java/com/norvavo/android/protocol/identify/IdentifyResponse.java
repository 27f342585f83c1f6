/*
 * Holds a parsed identify reply. The outcome, bootstrap settings and splash message are fixed at
 * construction, and a quick-login user list is filled in afterwards.
 */
package com.norvavo.android.protocol.identify;

import com.norvavo.android.common.User;
import com.norvavo.android.logic.IdentifyResult;
import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.protocol.model.SplashMessage;

import java.util.ArrayList;
import java.util.List;

public class IdentifyResponse {

    public final IdentifyResult result;
    public final Bootstrap bootstrap;
    public final SplashMessage splashMessage;

    /**
     * Users the quick login offers; none unless the response lists some.
     */
    public final List<User> users = new ArrayList<>();

    public IdentifyResponse(IdentifyResult result, Bootstrap bootstrap, SplashMessage splashMessage) {
        this.result = result;
        this.bootstrap = bootstrap;
        this.splashMessage = splashMessage;
    }

    /**
     * Returns the list itself, not a copy, so callers add users to this response through it.
     */
    public List<User> getUsers() {
        return users;
    }
}
