/*
 * Delivers a result list to a callback when run, as a Runnable so it can be posted to another
 * thread. kind 0 goes to CloudDaysListener and 1 to MotionDetectionInfoListener; any other value
 * goes to MotionDetectionWithSourceListener.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

public final class ListCallbackDispatcher implements Runnable {
  public final int kind;

  public final IThingResultCallback callback;

  public final ArrayList list;

  public ListCallbackDispatcher(IThingResultCallback callback, ArrayList list, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.list = list;
  }

  @Override
  public final void run() {
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        MotionDetectionWithSourceListener.postSuccess(this.callback, this.list);
        return;
      }
      MotionDetectionInfoListener.postSuccess(this.callback, this.list);
      return;
    }
    CloudDaysListener.postSuccess(this.callback, this.list);
  }
}
