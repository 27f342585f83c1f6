// Stand-in for com.calverex.smart.p2pfiletrans.toolkit.api.ILibLoader, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
