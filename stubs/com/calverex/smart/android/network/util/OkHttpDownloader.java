// Stand-in for com.calverex.smart.android.network.util.OkHttpDownloader of the cloud IoT SDK (not published), as EngineFileCacheManager calls it.
package com.calverex.smart.android.network.util;

public class OkHttpDownloader {
}
