// Stand-in for com.calverex.smart.interior.api.IThingServer of the cloud IoT SDK (not published): whether the SDK is
// connected to its server, as ModuleBusiness asks.
package com.calverex.smart.interior.api;

public interface IThingServer {
    boolean isServerConnect();
}
