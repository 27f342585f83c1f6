// Stand-in for com.calverex.sdk.home.cache.ThingHomeRelationCacheManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home.cache;

public class ThingHomeRelationCacheManager {
    private static final ThingHomeRelationCacheManager INSTANCE = new ThingHomeRelationCacheManager();

    public static ThingHomeRelationCacheManager OooO0O0() { return INSTANCE; }

    /** No device is in a home here: the home relations come from the cloud. */
    public long getHomeIdByDevId(String devId) { return 0L; }
    public static WifiScanManager getInstance() { return null; }
}
