package com.norvavo.android.logic;

import android.view.View;

import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;

import java.util.List;

class IdentifyHandler$2 implements UiRunnable {
    public final IdentifyHandler handler;
    public final IdentifyResponse response;

    public IdentifyHandler$2(IdentifyHandler handler, IdentifyResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        IdentifyFinishedListener listener = handler.finishedListener;
        listener.responseCache.identifyResponse = response;
        NavigationCenter navigationCenter = listener.navigationCenter;
        int visibleCount = 0;
        for (View view : (List<View>) navigationCenter.windowManager.getViews()) {
            if (view.findViewById(android.R.id.content) == null || view.getVisibility() != 0) {
                continue;
            }
            visibleCount++;
        }
        if (visibleCount > 0) {
            throw null;
        }
        throw null;
    }
}
