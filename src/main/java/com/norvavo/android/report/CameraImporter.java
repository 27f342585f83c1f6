/*
 * Runnable that holds the source uri, target file and image attachment used to import a camera
 * capture.
 */
package com.norvavo.android.report;

import android.net.Uri;

import com.norvavo.android.model.ImageAttachmentModel;

import java.io.File;

public class CameraImporter implements Runnable {
    public Uri uri;
    public File file;
    public ImageAttachmentModel attachment;

    @Override
    public final void run() {
        throw null;

    }
}
