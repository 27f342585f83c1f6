/*
 * Links the data-tags configuration step to the authority lookup. On success the returned string
 * is sent as the buckets argument of getAuthorityGet for the timeline's device, with an
 * AuthorityResultListener that keeps this object as its owner. On failure the error code is passed
 * to the caller's callback on the main thread, wrapped in a CloudIntCallbackRunnable of kind 1.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class DataTagsCallBack implements OperationDelegateCallBack {
  public final MediaPrefixResultListener owner;

  public DataTagsCallBack(MediaPrefixResultListener listener) {
    this.owner = listener;
  }

  public static void reportError(IThingResultCallback callback, int errCode) {
    StringBuilder builder = new StringBuilder();
    // Appending the int after "" gives its decimal text, so errCode -3 is reported as "-3".
    builder.append("");
    builder.append(errCode);
    callback.onError(builder.toString(), "configCloudDataTags error");
  }

  @Override
  public final void onFailure(int sessionId, int requestId, int errCode) {
    L.e("ThingCloudCamera", "configCloudDataTags error");
    TimeLineListener timeLineListener = this.owner.timeLineListener;
    ThingCloudCamera thingCloudCamera = timeLineListener.camera;
    IThingResultCallback callback = timeLineListener.callback;
    thingCloudCamera.runOnMainThread(new CloudIntCallbackRunnable(errCode, 1, callback));
  }

  @Override
  public final void onSuccess(int sessionId, int requestId, String data) {
    this.owner.timeLineListener.camera.getCameraBusiness().getAuthorityGet(this.owner.timeLineListener.devId, data, new AuthorityResultListener(this));
  }
}
