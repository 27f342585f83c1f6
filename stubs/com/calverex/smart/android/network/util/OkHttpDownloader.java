// Stand-in for com.calverex.smart.android.network.util.OkHttpDownloader of the cloud IoT SDK (not published): downloads a
// file with OkHttp (served) into the given directory under the URL's last path segment, on a background thread, telling
// its listener the progress in percent of the expected size, the local path, or the HTTP or I/O error.
package com.calverex.smart.android.network.util;

import android.content.Context;

import com.calverex.smart.android.network.api.IDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloader implements IDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OnDownloaderListener listener;

    /** The SDK hands the app's context in; the download needs none. */
    public OkHttpDownloader(Context context) {
    }

    @Override
    public void setListener(OnDownloaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void download(String url, String directory, long size) {
        new Thread(() -> run(url, directory, size), "OkHttpDownloader").start();
    }

    private void run(String url, String directory, long size) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                notifyError(response.code(), response.message());
                return;
            }
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            File file = new File(directory, query < 0 ? name : name.substring(0, query));
            long expected = size > 0 ? size : response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (expected > 0 && listener != null) {
                        listener.onDownloadProgress((int) (written * 100 / expected));
                    }
                }
            }
            if (listener != null) {
                listener.onDownloadFinish(file.getAbsolutePath());
            }
        } catch (IOException | IllegalArgumentException e) {
            notifyError(-1, String.valueOf(e.getMessage()));
        }
    }

    private void notifyError(int code, String message) {
        if (listener != null) {
            listener.onDownloadError(code, message);
        }
    }
}
