// Stand-in for com.calverex.smart.android.network.api.IDownloader of the cloud IoT SDK (not published): a file
// download's contract and its listener (progress, the local path at the end, or the error), as EngineFileCacheManager
// listens to OkHttpDownloader.
package com.calverex.smart.android.network.api;

public interface IDownloader {
    void setListener(OnDownloaderListener listener);

    void download(String url, String directory, long size);

    interface OnDownloaderListener {
        void onDownloadProgress(int progress);

        void onDownloadFinish(String localPath);

        void onDownloadError(int code, String error);
    }
}
