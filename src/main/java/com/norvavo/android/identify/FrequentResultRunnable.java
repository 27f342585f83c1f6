/*
 * UI-thread task that acts on an identify response: OK and OFFLINE are treated alike, and results
 * with no bootstrap permission or any other result end in NavigationCenter.initialize.
 */
package com.norvavo.android.identify;

import android.text.TextUtils;

import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.logic.IdentifyResult;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.protocol.model.Permission;

class FrequentResultRunnable implements UiRunnable {
    public IdentifyResponse identifyResponse;
    public NavigationCenter navigationCenter;

    @Override
    public final void run() {
        final IdentifyResult result = identifyResponse.result;
        if (result == IdentifyResult.OK || result == IdentifyResult.OFFLINE) {
            final Bootstrap bootstrap = identifyResponse.bootstrap;
            if (bootstrap.permission != Permission.NONE) {
                // An update prompt needs three checks to pass: a non-empty update path in this
                // response's bootstrap, logging permission on the bootstrap held by the navigation
                // center's response cache, and a non-empty update path there too.
                // TextUtils.isEmpty counts null as empty, and the && chain stops at the first
                // false check, so the cache is not read when this response has no update path.
                boolean shouldPromptUpdate = !TextUtils.isEmpty(bootstrap.update.path)
                        && navigationCenter.apiResponseCache.getBootstrap().permission.canLog()
                        && !TextUtils.isEmpty(navigationCenter.apiResponseCache.getBootstrap().update.path);
                if (shouldPromptUpdate) {
                    throw null;
                }
                throw null;
            } else {
                // No permission: fall back to initializing
                NavigationCenter.initialize();
            }
        } else {
            // Default to initialize if the identify result is anything other than OK | OFFLINE
            NavigationCenter.initialize();
        }
    }
}
