package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

/**
 * Download callback that keeps itself registered with a weak ref holder until the P2P camera's
 * handle finishes or gets a negative response (as ProgressiveCallbackWrapper does for progress).
 */
public final class WeakDownloadCallbackTarget implements ThingFileDownloadCallback {
    public final WeakRefHolder refHolder;

    public final IPCThingP2PCamera.P2PCameraHandle delegate;

    public WeakDownloadCallbackTarget(WeakRefHolder refHolder, IPCThingP2PCamera.P2PCameraHandle delegate) {
        this.refHolder = refHolder;
        this.delegate = delegate;
        refHolder.addRef(this);
    }

    @Override
    public void onDownloadFileFinished(String file, int index, int count) {
        delegate.onDownloadFileFinished(file, index, count);
    }

    @Override
    public void onDownloadFileProgress(String file, int progress, int total) {
        delegate.onDownloadFileProgress(file, progress, total);
    }

    @Override
    public void onFinished(String result, int code) {
        refHolder.removeRef(this);
        delegate.onFinished(result, code);
    }

    @Override
    public void onProgress(int progress, int phase) {
        delegate.onProgress(progress, phase);
    }

    @Override
    public void onResponse(String result, int code) {
        if (code < 0) {
            refHolder.removeRef(this);
        }
        delegate.onResponse(result, code);
    }
}
