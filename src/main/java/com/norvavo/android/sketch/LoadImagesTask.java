/*
 * Background task whose bitmap array result is applied on the UI thread to two image views held
 * through weak references, so the task does not keep the views alive.
 */
package com.norvavo.android.sketch;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loads attachment images into the referenced image views
 */
class LoadImagesTask extends AsyncTask<Void,Void,Bitmap[]> {

    public File cacheFile;
    public WeakReference<ImageView> firstViewRef;
    public WeakReference<ImageView> secondViewRef;
    public File imageFile;

    public LoadImagesTask() {
    }

    @Override
    public final Bitmap[] doInBackground(Void... voids) {
        throw null;
    }

    /**
     * Needs at least three bitmaps: index 1 goes to the first view, index 0 to the second, and
     * index 2 becomes the second view's tag. A view that has already been collected is skipped.
     */
    @Override
    public final void onPostExecute(Bitmap[] bitmaps) {

        ImageView firstImage = firstViewRef.get();
        if (firstImage != null) {
            firstImage.setImageBitmap(bitmaps[1]);
            firstImage.invalidate();
        }

        ImageView secondImage = secondViewRef.get();
        if (secondImage != null) {
            secondImage.setImageBitmap(bitmaps[0]);
            secondImage.invalidate();
            secondImage.setTag(bitmaps[2]);
        }
    }
}
