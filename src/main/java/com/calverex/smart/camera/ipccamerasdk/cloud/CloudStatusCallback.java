/*
 * Adapts a string result to the cloud status reply. Errors are forwarded unchanged to the status
 * listener's callback. A successful string is saved as the camera's encryption key and reported
 * together with the status fixed at construction.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudStatusCallback implements IThingResultCallback<String> {
    public final CloudServiceStatusListener statusListener;
    public final int status;

    public CloudStatusCallback(CloudServiceStatusListener cloudServiceStatusListener, int status) {
        this.statusListener = cloudServiceStatusListener;
        this.status = status;
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onError(String str, String str2) {
        this.statusListener.callback.onError(str, str2);
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onSuccess(String str) {
        CloudServiceStatusListener cloudServiceStatusListener = this.statusListener;
        // Stored before the bean is built, so the bean and the time pieces that
        // AuthorityGetListener.applyAuthority later fills from mEncryptKey carry the same key.
        cloudServiceStatusListener.camera.mEncryptKey = str;
        cloudServiceStatusListener.callback.onSuccess(new CloudStatusBean(this.status, this.statusListener.camera.mEncryptKey));
    }
}
