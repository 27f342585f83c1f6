// Stand-in for com.calverex.smart.android.base.event.NetWorkStatusEventModel, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.base.event;

public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) { this.available = available; }

    public boolean isAvailable() { return available; }
}
