// Stand-in for com.calverex.sdk.home.HomeContextProvider, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class HomeContextProvider {
    public static Object getContext() { return null; }
}
