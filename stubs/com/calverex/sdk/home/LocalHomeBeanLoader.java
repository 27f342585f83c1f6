// Stand-in for com.calverex.sdk.home.LocalHomeBeanLoader, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class LocalHomeBeanLoader {
    public LocalHomeBeanLoader(long p0) {}
    public LocalHomeBeanLoader() {}
    public com.calverex.smart.home.sdk.bean.HomeBean load() { return null; }
}
