/*
 * Shows a long error toast for a failed gallery import, using the context of the importer that
 * posted it.
 */
package com.norvavo.android.report;

import android.widget.Toast;

import com.zensavo.aspitefal.R;

class GalleryImporter$1 implements Runnable {
    public final GalleryImporter importer;

    public GalleryImporter$1(GalleryImporter importer) {
        this.importer = importer;
    }

    @Override
    public final void run() {
        // Toast.makeText needs a thread with a Looper, which is why this runs through the
        // importer's handler.
        Toast.makeText(
                importer.context,
                R.string.applause_adding_from_gallery_error,
                Toast.LENGTH_LONG
        ).show();
    }
}
