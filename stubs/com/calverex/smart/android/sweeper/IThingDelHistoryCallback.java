// Stand-in for com.calverex.smart.android.sweeper.IThingDelHistoryCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.sweeper;

public interface IThingDelHistoryCallback {
    default void onError(String errorCode, String errorMsg) {  }
    default void onSuccess() {  }
}
