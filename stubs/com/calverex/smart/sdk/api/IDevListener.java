// Stand-in for com.calverex.smart.sdk.api.IDevListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);
    void onRemoved(String devId);
    void onStatusChanged(String devId, boolean online);
    void onNetworkStatusChanged(String devId, boolean status);
    void onDevInfoUpdate(String devId);
}
