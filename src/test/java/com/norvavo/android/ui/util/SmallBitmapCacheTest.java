package com.norvavo.android.ui.util;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screenshots put into the cache are handed back by their path. */
@RunWith(RobolectricTestRunner.class)
public class SmallBitmapCacheTest {

    @Test
    public void cachedScreenshotIsReturnedByPath() {
        SmallBitmapCache cache = new SmallBitmapCache();
        Bitmap screenshot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cache.put("/shots/1.png", screenshot);
        assertSame(screenshot, cache.get("/shots/1.png"));
    }
}
