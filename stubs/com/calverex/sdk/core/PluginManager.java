// Stand-in for com.calverex.sdk.core.PluginManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.core;

public class PluginManager {
    public static <T> T service(Class<T> p0) { return null; }
}
