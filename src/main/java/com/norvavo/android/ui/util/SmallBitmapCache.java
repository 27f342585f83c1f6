package com.norvavo.android.ui.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * LRU cache keyed by file path that measures entries in bytes rather than counting them.
 */
public class SmallBitmapCache extends LruCache<String, Bitmap>
{
  @Override
  public final int sizeOf(String key, Bitmap value)
  {
    // Byte size of the pixel data, e.g. 100 rows of 400 bytes count as 40000 toward the limit.
    return value.getRowBytes() * value.getHeight();
  }

  // Holds up to an eighth of the heap limit, in bytes like sizeOf.
  protected SmallBitmapCache()
  {
    super((int) (Runtime.getRuntime().maxMemory() / 8));
  }
}
