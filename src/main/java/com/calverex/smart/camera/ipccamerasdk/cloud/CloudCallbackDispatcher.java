package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * Posts a failed cloud request's result to the matching listener's error handler; kind picks the
 * target, and any unknown value falls through to the service-status error.
 */
public final class CloudCallbackDispatcher implements Runnable {
  public final int kind;

  public final BusinessResponse response;

  public final IThingResultCallback callback;

  public CloudCallbackDispatcher(BusinessResponse response, IThingResultCallback callback, int kind) {
    this.kind = kind;
    this.response = response;
    this.callback = callback;
  }

  /**
   * This two-argument constructor is fixed to kind 6, the disk-property error path.
   */
  public CloudCallbackDispatcher(IThingResultCallback callback, BusinessResponse response) {
    this.kind = 6;
    this.callback = callback;
    this.response = response;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 11:
        AuthorityResultListener.reportError(this.response, this.callback);
        return;
      case 0:
        ThingCloudCamera.CloudSecretListener.notifySecretError(this.response, this.callback);
        return;
      case 10:
        ThingCloudCamera.MediaPrefixListener.notifyMediaPrefixError(this.response, this.callback);
        return;
      case 1:
        ThingCloudCamera.CloudDaysListener.notifyCloudDaysError(this.response, this.callback);
        return;
      case 9:
        ThingCloudCamera.MotionDetectionWithSourceListener.notifyMotionDetectionWithSourceError(this.response, this.callback);
        return;
      case 2:
        ThingCloudCamera.AIDetectConfigListener.notifyAIDetectConfigError(this.response, this.callback);
        return;
      case 7:
        ThingCloudCamera.MotionDetectionInfoListener.notifyMotionDetectionError(this.response, this.callback);
        return;
      case 6:
        // The disk-property handler takes the callback first, unlike the other error handlers.
        ThingCloudCamera.CloudDiskPropertyListener.notifyDiskPropertyError(this.callback, this.response);
        return;
      case 5:
        ThingCloudCamera.AIDetectSwitchListener.notifySwitchError(this.response, this.callback);
        return;
      case 4:
        ThingCloudCamera.AIDetectEventSwitchListener.notifyEventSwitchError(this.response, this.callback);
        return;
      case 3:
        ThingCloudCamera.TimeLineListener.notifyTimeLineError(this.response, this.callback);
        return;
      case 8:
        ThingCloudCamera.CloudQueryListener.notifyQueryError(this.response, this.callback);
        return;
      case 12:
        MediaPrefixResultListener.notifyError(this.response, this.callback);
        return;
      default:
        CloudServiceStatusListener.notifyServiceStatusError(this.response, this.callback);
        return;
    }
  }
}
