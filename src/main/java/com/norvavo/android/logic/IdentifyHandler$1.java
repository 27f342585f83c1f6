package com.norvavo.android.logic;

import android.text.TextUtils;

import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.model.Permission;

class IdentifyHandler$1 implements UiRunnable {
    public final IdentifyHandler handler;
    public final IdentifyResponse response;

    public IdentifyHandler$1(IdentifyHandler handler, IdentifyResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        IdentifyFinishedListener listener = handler.finishedListener;
        listener.responseCache.identifyResponse = response;
        IdentifyResult result = response.result;
        if (result != IdentifyResult.OK && result != IdentifyResult.OFFLINE) {
            NavigationCenter.initialize();
            return;
        }
        if (response.bootstrap.permission == Permission.NONE) {
            NavigationCenter.initialize();
            return;
        }
        if (!TextUtils.isEmpty(listener.authStorage.getUsername())) {
            throw null;
        }
        throw null;
    }
}
