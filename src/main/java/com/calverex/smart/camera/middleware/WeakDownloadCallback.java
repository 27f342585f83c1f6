/*
 * Forwards file-download callbacks to a WeakDownloadCallbackTarget built from the given holder and
 * camera handle, reaching it only through a WeakReference. Each callback method reads the target
 * once. If the target is still there, the call is forwarded unchanged. If it has been cleared, the
 * method logs "no ref" and drops the event.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

public final class WeakDownloadCallback
implements ThingFileDownloadCallback {
   public final WeakReference<ThingFileDownloadCallback> callbackRef;

   public WeakDownloadCallback(WeakRefHolder holder, IPCThingP2PCamera.P2PCameraHandle caller) {
      // This class keeps the target only through the weak reference, so whether the target stays
      // reachable depends on references held elsewhere.
      WeakDownloadCallbackTarget target = new WeakDownloadCallbackTarget(holder, caller);
      this.callbackRef = new WeakReference<ThingFileDownloadCallback>(target);
   }

   @Override
   public final void onDownloadFileFinished(String string, int number, int dataCount) {
      // get() is read once into a local, so the referent cannot be cleared between the check
      // and the call.
      ThingFileDownloadCallback callback = this.callbackRef.get();
      if (callback != null) {
         callback.onDownloadFileFinished(string, number, dataCount);
      } else {
         // A cleared target drops the event after a debug log; the caller is not told.
         L.d("WeakThingBaseCallback", "no ref");
      }
   }

   @Override
   public final void onDownloadFileProgress(String string, int number1, int number2) {
      ThingFileDownloadCallback callback = this.callbackRef.get();
      if (callback != null) {
         // Arguments pass through unchanged; this wrapper neither reads nor checks them.
         callback.onDownloadFileProgress(string, number1, number2);
      } else {
         L.d("WeakThingBaseCallback", "no ref");
      }
   }

   @Override
   public final void onFinished(String string, int number) {
      ThingFileDownloadCallback callback = this.callbackRef.get();
      if (callback != null) {
         // Same pattern as above: one read of the reference, then forward or log.
         callback.onFinished(string, number);
      } else {
         L.d("WeakThingBaseCallback", "no ref");
      }
   }

   @Override
   public final void onProgress(int number1, int number2) {
      ThingFileDownloadCallback callback = this.callbackRef.get();
      if (callback != null) {
         callback.onProgress(number1, number2);
      } else {
         L.d("WeakThingBaseCallback", "no ref");
      }
   }

   @Override
   public final void onResponse(String string, int number) {
      ThingFileDownloadCallback callback = this.callbackRef.get();
      if (callback != null) {
         // Once the reference has been cleared it never returns a target again, so every later
         // callback takes the logging branch.
         callback.onResponse(string, number);
      } else {
         L.d("WeakThingBaseCallback", "no ref");
      }
   }
}
