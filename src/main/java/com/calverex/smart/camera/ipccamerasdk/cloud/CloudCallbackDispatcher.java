/*
 * Holds one failed BusinessResponse and the caller's callback so the error can be reported later,
 * for example on the main thread through runOnMainThread. The int kind picks which listener's
 * static error reporter run forwards to, so the number a caller passes must match the listener
 * that created it. For example, AuthorityResultListener passes 11, which reaches
 * AuthorityResultListener.reportError. The response and callback are passed straight through, and
 * any null handling is left to each reporter.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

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
   * Fixes kind to 6, the cloud-disk-property reporter, which is also the only branch that takes
   * the callback before the response.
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
        CloudSecretListener.postError(this.response, this.callback);
        return;
      case 10:
        MediaPrefixListener.postError(this.response, this.callback);
        return;
      case 1:
        CloudDaysListener.postError(this.response, this.callback);
        return;
      case 9:
        MotionDetectionWithSourceListener.postError(this.response, this.callback);
        return;
      case 2:
        AIDetectConfigListener.postError(this.response, this.callback);
        return;
      case 7:
        MotionDetectionInfoListener.postError(this.response, this.callback);
        return;
      case 6:
        CloudDiskPropertyListener.postError(this.callback, this.response);
        return;
      case 5:
        AIDetectSwitchListener.postError(this.response, this.callback);
        return;
      case 4:
        AIDetectEventSwitchListener.postError(this.response, this.callback);
        return;
      case 3:
        TimeLineListener.postError(this.response, this.callback);
        return;
      case 8:
        CloudServiceStatusListener.postError(this.response, this.callback);
        return;
      case 13:
        AuthorityGetListener.notifyError(this.response, this.callback);
        return;
      case 12:
        MediaPrefixResultListener.notifyError(this.response, this.callback);
        return;
      // Any kind not listed above falls back to the same reporter as kind 8.
      default:
        CloudServiceStatusListener.postError(this.response, this.callback);
        return;
    }
  }
}
