// Stand-in for com.calverex.smart.android.sweeper.IThingSweeperNameUpdateCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.sweeper;

public interface IThingSweeperNameUpdateCallback {
    default void onNameUpdate(Boolean success) {  }
    default void onFailure(String errorCode, String errorMsg) {  }
}
