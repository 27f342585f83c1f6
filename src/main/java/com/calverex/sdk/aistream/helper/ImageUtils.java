package com.calverex.sdk.aistream.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calverex.smart.android.common.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Decodes an image file, shrinks it so neither side exceeds a limit, and encodes it as JPEG; every
 * failure path logs and returns null.
 */
public class ImageUtils {

    private static final String TAG = "ai_stream_ImageUtils";

    private static final int DEFAULT_MAX_SIZE = 896; // Default max side length for compressed image
    private static final int DEFAULT_JPEG_QUALITY = 80; // Default JPEG compression quality (0-100)

    /**
     * Compresses an image file to JPEG format, resizing it if it's too large.
     *
     * @param filePath The path to the input image file.
     * @return An {@link ImageProcessingResult} object containing the compressed image data, final width, height, and image type,
     *         or null if an error occurs (e.g., file not found, unreadable, decoding error).
     */
    public static ImageProcessingResult compressImageToJpeg(String filePath) {
        // Uses a longest side of 896 pixels and JPEG quality 80.
        return compressImageToJpeg(filePath, DEFAULT_MAX_SIZE, DEFAULT_JPEG_QUALITY);
    }

    /**
     * Compresses an image file to JPEG format with configurable max size and quality.
     *
     * @param filePath The path to the input image file.
     * @param maxSize The maximum allowed side length (width or height) for the compressed image.
     * @param quality The JPEG compression quality (0-100).
     * @return An {@link ImageProcessingResult} object containing the compressed image data, final width, height, and image type,
     *         or null if an error occurs (e.g., file not found, unreadable, decoding error).
     */
    public static ImageProcessingResult compressImageToJpeg(String filePath, int maxSize, int quality) {
        if (filePath == null || filePath.isEmpty()) {
            L.e(TAG, "File path is null or empty.");
            return null;
        }

        File file = new File(filePath);
        if (!file.exists() || !file.canRead()) {
            L.e(TAG, "File does not exist or cannot be read: " + filePath);
            return null;
        }

        Bitmap originalBitmap = null;
        Bitmap resizedBitmap = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            // 1. Determine original dimensions without loading the whole bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            // A file that is not a decodable image leaves outWidth and outHeight at -1, so this
            // catches non-images before any pixel memory is allocated.
            if (originalWidth <= 0) {
                L.e(TAG, "Failed to decode image bounds. File might not be a valid image: " + filePath);
                return null;
            }
            if (originalHeight <= 0) {
                L.e(TAG, "Failed to decode image bounds. File might not be a valid image: " + filePath);
                return null;
            }
            L.d(TAG, "Original dimensions: " + originalWidth + "x" + originalHeight);

            // 2. Calculate inSampleSize for initial loading if image is very large
            int inSampleSize = 1;
            // inSampleSize only ever doubles and stops while both halved sides still reach
            // maxSize, so the decoded image is never smaller than maxSize on its shorter side.
            // Example: 4000x3000 with 896 gives halves 2000x1500, the loop ends at 2, and the
            // decode is 2000x1500.
            if (originalHeight > maxSize || originalWidth > maxSize) {
                final int halfHeight = originalHeight / 2;
                final int halfWidth = originalWidth / 2;
                while ((halfHeight / inSampleSize) >= maxSize && (halfWidth / inSampleSize) >= maxSize) {
                    inSampleSize *= 2;
                }
            }
            L.d(TAG, "Calculated inSampleSize: " + inSampleSize);

            // 3. Decode bitmap with inSampleSize
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            // The second decode reads through a stream closed by try-with-resources, and its
            // IOException falls into the catch below.
            try (FileInputStream fis = new FileInputStream(file)) {
                originalBitmap = BitmapFactory.decodeStream(fis, null, options);
            }

            if (originalBitmap == null) {
                L.e(TAG, "Failed to decode bitmap with inSampleSize. File: " + filePath);
                return null;
            }
            L.d(TAG, "Decoded bitmap dimensions with inSampleSize: " + originalBitmap.getWidth() + "x" + originalBitmap.getHeight());

            // 4. Scale bitmap further if still larger than maxSize
            int newWidth = originalBitmap.getWidth();
            int newHeight = originalBitmap.getHeight();

            // Subsampling only cuts by powers of two, so an exact resize to maxSize on the longer
            // side is still needed. Example: 2000x1500 has ratio 1.333, giving 896x672.
            if (newWidth > maxSize || newHeight > maxSize) {
                float aspectRatio = (float) newWidth / newHeight;
                if (newWidth > newHeight) {
                    newWidth = maxSize;
                    newHeight = (int) (maxSize / aspectRatio);
                    // Clamping to 1 stops a very narrow image from rounding to a zero-pixel side,
                    // which createScaledBitmap would reject.
                    newHeight = Math.max(1, newHeight);
                } else if (newHeight > newWidth) {
                    newHeight = maxSize;
                    newWidth = (int) (maxSize * aspectRatio);
                    newWidth = Math.max(1, newWidth);
                } else {
                    newWidth = maxSize;
                    newHeight = maxSize;
                }

                L.d(TAG, "Scaling to: " + newWidth + "x" + newHeight);
                resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                // createScaledBitmap may return the same instance when the size already matches,
                // so the source is recycled only when it is a different object.
                if (originalBitmap != resizedBitmap) { // Check if createScaledBitmap created a new instance
                    originalBitmap.recycle();
                }

            } else {
                L.d(TAG, "No further scaling needed, using decoded bitmap as is or already scaled by inSampleSize.");
                resizedBitmap = originalBitmap;
            }
            L.d(TAG, "Final bitmap dimensions: " + resizedBitmap.getWidth() + "x" + resizedBitmap.getHeight());

            // 5. Compress bitmap to JPEG byte array
            byteArrayOutputStream = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            L.d(TAG, "Compressed JPEG image size: " + imageBytes.length / 1024 + " KB");

            // The byte array is copied out before the finally block recycles the bitmap, and width
            // and height are read here for the same reason; nothing returned refers to the bitmap.
            return new ImageProcessingResult(imageBytes, resizedBitmap.getWidth(), resizedBitmap.getHeight(), "jpeg");

        } catch (java.io.FileNotFoundException e) {
            L.e(TAG, "File not found during processing: " + filePath, e);
            return null;
        } catch (java.io.IOException e) {
            L.e(TAG, "IOException during processing: " + filePath, e);
            return null;
        } catch (OutOfMemoryError e) {
            // Frees both bitmaps at once so memory can be reclaimed before returning null. The
            // identity check avoids touching one object twice when no resize happened.
            L.e(TAG, "OutOfMemoryError during image processing: " + filePath, e);
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            if (resizedBitmap != null && resizedBitmap != originalBitmap && !resizedBitmap.isRecycled()) {
                resizedBitmap.recycle();
            }
            System.gc(); // Suggest GC
            return null;
        } finally {
            // 6. Recycle bitmap(s)
            if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
                resizedBitmap.recycle();
            } else if (originalBitmap != null && !originalBitmap.isRecycled()) {
                // originalBitmap is left to the garbage collector
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (java.io.IOException e) {
                    L.e(TAG, "Error closing ByteArrayOutputStream", e);
                }
            }
        }
    }
}
