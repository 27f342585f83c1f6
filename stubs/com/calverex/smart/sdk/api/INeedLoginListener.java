// Stand-in for com.calverex.smart.sdk.api.INeedLoginListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

import android.content.Context;

public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
