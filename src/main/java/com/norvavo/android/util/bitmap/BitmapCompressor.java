package com.norvavo.android.util.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The {@link Runnable} implementation that encapsulate the logic to compress a
 * bitmap.
 */
public class BitmapCompressor implements Runnable
{

	/**
	 * Output target and image written by run().
	 */
	public final File file;
	public final Bitmap bitmap;

	public BitmapCompressor(final Bitmap bitmap, final File file) {
		this.bitmap = bitmap;
		this.file = file;
	}

	@Override
	public final void run()
	{
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(this.file);
			// PNG is lossless, so the quality value 100 is ignored by the format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			throw null;
		} catch (final FileNotFoundException fnfe) {
			throw new RuntimeException(fnfe);
		} finally {
			// The stream is closed even when compression throws, and close errors are ignored.
			if (fos != null) {
				try {
					fos.close();
				} catch (final IOException e) {
				}
			}
		}
	}

	/**
	 * Compress the bitmap in the specified file.
	 *
	 * @param quality
	 *            the compressor quality.
	 * @param bitmap
	 *            the compression target.
	 * @param file
	 *            the destination file.
	 */
	public static boolean compressBitmap(final int quality, final Bitmap bitmap, final File file) {
		throw null;
	}
}
