// Stand-in for com.calverex.smart.android.base.event.NetWorkStatusEvent, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel eventModel);
}
