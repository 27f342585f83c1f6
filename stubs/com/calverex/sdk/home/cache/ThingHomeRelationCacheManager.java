// Stand-in for com.calverex.sdk.home.cache.ThingHomeRelationCacheManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home.cache;

public class ThingHomeRelationCacheManager {
    public static Object OooO0O0() { return null; }
    public static WifiScanManager getInstance() { return null; }
}
