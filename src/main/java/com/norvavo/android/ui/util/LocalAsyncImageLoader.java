package com.norvavo.android.ui.util;

import android.graphics.Bitmap;

import com.norvavo.android.executors.ImageExecutor;

public class LocalAsyncImageLoader {

  public static abstract interface LoadNotify {
    public abstract void onBitmapLoaded(String paramString, Bitmap paramBitmap);
  }

  public ImageExecutor imageExecutor;

  public SmallBitmapCache bitmapCache;

  /**
   * This loader keeps no queue of its own: loads from the cache are delivered at once, so there is
   * nothing left to drop.
   */
  public void cancel() {
  }

  /**
   * Delivers a cached bitmap synchronously on the calling thread; a null path returns without
   * notifying anyone.
   */
  public final void loadFromCache(String path, LoadNotify loadNotify)
  {
    if (path == null) return;

    Bitmap loaded = (Bitmap)this.bitmapCache.get(path);
    // A cache miss throws here, so callers should only use this when the path is known to be
    // cached.
    if (loaded == null) throw null;

    loadNotify.onBitmapLoaded(path, loaded);
  }
}
