/*
 * Accepts a picked video only when its metadata reports a length of at most 60 seconds, and then
 * copies the stream into the inherited file. writeStream reads the metadata through the retriever
 * field, which must be set before run calls it. A false return sends GalleryImporter.run into its
 * failure branch.
 */
package com.norvavo.android.report;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.norvavo.android.util.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Video importer considering video length constraints
 */
public class VideoImporter extends GalleryImporter {
    public MediaMetadataRetriever retriever;

    public VideoImporter(Uri uri) {
        super(uri);
    }

    @Override
    public final boolean writeStream(InputStream stream) {
        MediaMetadataRetriever retriever = this.retriever;
        try {
            retriever.setDataSource(context, uri);
        } catch (RuntimeException e) {
            // An unreadable source makes setDataSource throw, which is reported as a failed
            // import.
            return false;
        }
        // only videos up to 60 seconds are copied
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration is in milliseconds and is divided with integer division: 60999 gives 60 and
        // is kept, while 61000 gives 61 and is rejected. A null duration is rejected too.
        if (duration != null && Long.parseLong(duration) / 1000L <= 60L) {
            boolean copied;
            try {
                copied = Files.copyStream(stream, new FileOutputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                copied = false;
            }
            if (copied) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final File createFile() {
        throw null;
    }
}
