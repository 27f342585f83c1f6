/*
 * Decodes a thumbnail from the video file at path and caches it in the shared SmallBitmapCache
 * under that path. It then posts the listener call through handler, so the callback runs on the
 * handler's thread. The listener is held weakly: if it has been collected, the thumbnail is still
 * cached but no one is notified.
 */
package com.norvavo.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.norvavo.android.util.bitmap.BitmapUtils;

import java.lang.ref.WeakReference;

/**Runnable that loads video thumbnails*/

public class VideoThumbnailLoaderRunnable implements Runnable {

  public BitmapUtils bitmapUtils;
  public SmallBitmapCache bitmapCache;

  public Handler handler;

  public WeakReference<LocalAsyncImageLoader.LoadNotify> notifyRef;

  public String path;

  @Override
  public final void run()
  {
    final String localPath = path;

    // A BitmapCreatorException skips both caching and notifying, so the listener never hears about
    // that path.
    try
    {
      Bitmap scaled = bitmapUtils.decodeVideoThumbnail(localPath);         //decode the video thumbnail from file system
      bitmapCache.put(localPath, scaled);

      LocalAsyncImageLoader.LoadNotify notifyLoaded = notifyRef.get();
      if (notifyLoaded != null)
      {
        final Bitmap bitmap = scaled;
        handler.post(new Runnable()
        {
          @Override
          public void run()
          {
            notifyLoaded.onBitmapLoaded(path, bitmap);                
          }
        });
      }
    }
    catch (BitmapUtils.BitmapCreatorException ignored) {}
  }
}
