/*
 * Copies a picked gallery item, addressed by uri, into file and keeps the attachment list
 * consistent when the copy fails. run opens the item through the resolver's ContentResolver and
 * hands the stream to writeStream, which subclasses such as VideoImporter override to decide what
 * gets copied. On failure the image attachment is removed and a GalleryImporter$1 toast is posted
 * through handler.
 */
package com.norvavo.android.report;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.util.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Manages image imports from the gallery
 */
public class GalleryImporter implements Runnable {
    public Uri uri;
    public File file;
    public AbstractAttachmentModel attachment;
    public ImageAttachmentModel imageAttachment;
    public Handler handler;
    public ImageResolver resolver;
    public Files files;
    public Context context;

    public GalleryImporter(Uri uri) {
        throw null;
    }

    public boolean writeStream(InputStream stream) {
        throw null;
    }

    @Override
    public final void run() {
        boolean imported = false;
        try {
            // A null stream or a FileNotFoundException both leave imported false and lead into the
            // failure branch.
            InputStream stream = resolver.contentResolver.openInputStream(uri);
            if (stream != null) {
                imported = writeStream(stream);
            }
        } catch (FileNotFoundException ignored) {
        }
        if (!imported) {
            // drop the failed attachment and tell the user
            if (attachment.attachments.remove(imageAttachment)) {
                // The count is lowered only when remove actually found the entry, so it drops by
                // one for each entry really removed.
                attachment.attachmentCount--;
            }
            // Posting through handler shows the toast on that handler's thread rather than on the
            // thread running this importer.
            handler.post(new GalleryImporter$1(this));
        }
        throw null;

    }

    public File createFile() {
        throw null;

    }

    public static class ImageResolver {
        public ContentResolver contentResolver;
    }
}
