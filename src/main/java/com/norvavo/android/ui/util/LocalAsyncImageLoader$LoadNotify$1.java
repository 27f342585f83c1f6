/*
 * A LoadNotify whose onBitmapLoaded does nothing, so any path and bitmap passed to it are ignored.
 */
package com.norvavo.android.ui.util;

import android.graphics.Bitmap;

final class LocalAsyncImageLoader$LoadNotify$1 implements LocalAsyncImageLoader.LoadNotify {

  @Override
  public final void onBitmapLoaded(String path, Bitmap bitmap)
  {
  }
}
