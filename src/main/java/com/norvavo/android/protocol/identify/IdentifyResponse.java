package com.norvavo.android.protocol.identify;

import com.norvavo.android.logic.IdentifyResult;
import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.protocol.model.SplashMessage;

/**
 * Immutable result of an identify call; any of the three parts may be null because none is
 * checked.
 */
public class IdentifyResponse {

    public final IdentifyResult result;
    public final Bootstrap bootstrap;
    public final SplashMessage splashMessage;

    public IdentifyResponse(IdentifyResult result, Bootstrap bootstrap, SplashMessage splashMessage) {
        this.result = result;
        this.bootstrap = bootstrap;
        this.splashMessage = splashMessage;
    }
}
