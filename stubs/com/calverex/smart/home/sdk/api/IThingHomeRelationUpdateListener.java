// Stand-in for com.calverex.smart.home.sdk.api.IThingHomeRelationUpdateListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.api;

public interface IThingHomeRelationUpdateListener {
    default void onRelationUpdate() {  }
}
