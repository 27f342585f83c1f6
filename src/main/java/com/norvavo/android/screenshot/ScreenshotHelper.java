/*
 * Keeps a context, a handler and a window manager wrapper for taking screenshots.
 * requestScreenshot posts a task to the handler, and that task asks the window manager wrapper for
 * its views and picks the last one when the list is not empty.
 */
package com.norvavo.android.screenshot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norvavo.android.report.ScreenShotCallback;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import java.util.HashMap;
import java.util.List;

public class ScreenshotHelper {

  public final HashMap cache = new HashMap();
  public final Context context;
  public final Handler handler;
  public WindowManagerWrapper windowManager;

  public ScreenshotHelper(Context context) {
    this.context = context;
    // A Handler built without a Looper binds to the calling thread's looper, so this branch
    // creates it only on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      handler = new Handler();
      throw null;
    }
    throw null;
  }

  public final void requestScreenshot(final ScreenShotCallback callback) {
    handler.post(new Runnable() {
      @Override public final void run() {
        List values = windowManager.getViews();
        if (!values.isEmpty()) {
          // The last element of the returned list is the view that gets picked.
          View view = (View) values.get(values.size() - 1);
          throw null;
        }
      }
    });
  }
}
