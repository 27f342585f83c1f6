package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/** The same answer handling as {@link DeleteCloudDataListener}, for the deletion of a whole day. */
public final class DeleteByDayListener extends DeleteCloudDataListener {
    public DeleteByDayListener(IThingResultCallback<String> callback) {
        super(callback);
    }
}
