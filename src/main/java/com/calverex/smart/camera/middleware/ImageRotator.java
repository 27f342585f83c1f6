/*
 * Rotates an image file in place by a quarter-turn code and rewrites it as JPEG. It returns 0 on
 * success or when no rotation is asked for, and -1 when decoding, writing or compressing fails.
 */
package com.calverex.smart.camera.middleware;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageRotator {
    /**
     * Codes 1, 2 and 3 map to 90, 180 and 270 degrees; for example code 2 gives 180. Any other
     * code returns 0 before the file is read.
     */
    public static int rotateImageFile(int i, String str) {
        int i2;
        if (i == 1) {
            i2 = 90;
        } else if (i == 2) {
            i2 = 180;
        } else {
            i2 = i == 3 ? 270 : 0;
        }
        if (i2 == 0) {
            return 0;
        }
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        // A missing, unreadable or non-image file makes decodeFile return null, so the result is
        // -1 and the file is left untouched.
        if (decodeFile == null || TextUtils.isEmpty(str)) {
            return -1;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(i2);
        // With filter set to true, pixels are interpolated. For 90 and 270 degrees the new bitmap
        // has width and height swapped.
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
        File file = new File(str);
        FileOutputStream fileOutputStream = null;
        int i3;
        try {
            // This opens the original path for writing, which truncates it, so a failed compress
            // leaves the file damaged, not in its old state.
            fileOutputStream = new FileOutputStream(file);
            boolean compress = createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            i3 = compress ? 0 : -1;
        } catch (Exception e) {
            e.printStackTrace();
            i3 = -1;
        } finally {
            // Both bitmaps are recycled on every path, including failures, so neither can be used
            // after this method returns.
            createBitmap.recycle();
            decodeFile.recycle();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return i3;
    }
}
