// Stand-in for com.calverex.smart.android.network.api.IDownloader of the cloud IoT SDK (not published), as EngineFileCacheManager calls it.
package com.calverex.smart.android.network.api;

public interface IDownloader {
}
