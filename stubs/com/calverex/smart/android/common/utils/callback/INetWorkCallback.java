// Stand-in for com.calverex.smart.android.common.utils.callback.INetWorkCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.utils.callback;

public interface INetWorkCallback {
    default void onUnavailable() {  }
    default void onAvailable(android.net.Network network) {  }
}
