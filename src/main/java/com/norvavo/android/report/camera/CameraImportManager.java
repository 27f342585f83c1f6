/*
 * Holds a ContentResolver and a Uri for camera imports as public fields.
 */
package com.norvavo.android.report.camera;

import android.content.ContentResolver;
import android.net.Uri;

public class CameraImportManager {
    public ContentResolver contentResolver;
    public Uri uri;
}
