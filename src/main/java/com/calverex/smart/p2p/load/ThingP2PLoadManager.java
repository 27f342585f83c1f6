/*
 * Ties the P2P library's lifetime to the user's login state by reacting to the "global_user_event"
 * module event. A login loads the native library on the calling thread. A logout tears P2P down on
 * a new background thread. Other event types and null params are ignored, and route does nothing.
 */
package com.calverex.smart.p2p.load;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.p2p.P2PManager;
import com.calverex.smart.p2p.ThingP2PSdk;

public class ThingP2PLoadManager extends ModuleApp {
    @Override
    public void route(Context context, String url, Bundle bundle, int i) {
    }

    @Override
    public void invokeEvent(String type, Bundle params) {
        if (TextUtils.equals(type, "global_user_event")) {
            if (params != null) {
                if (!params.getBoolean("login")) {
                    // deinit
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " deInit onLogout");
                            // Runs off the caller's thread, so the event dispatcher does not wait
                            // for the deinit to finish.
                            P2PManager.Holder.INSTANCE.deInitP2P();
                        }
                    }).start();
                } else {
                    // init
                    ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " init onLogin");
                    P2PManager.loadNativeLibrary();
                }
            }
        }
    }
}
