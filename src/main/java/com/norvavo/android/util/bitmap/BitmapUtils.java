package com.norvavo.android.util.bitmap;

import app.naming.StringMathUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Log;

import com.zensavo.aspitefal.R;

import java.io.File;

public class BitmapUtils
{

	public BitmapCreator creator;
	public Resources resources;

	/**
	 * Static method to create the Utils.
	 * 
	 * @param resources
	 *            the application {@link Resources}.
	 * @return The created utils.
	 */
	public static BitmapUtils create(final Resources resources)
	{
		// The creator must be set because the decoding methods use it.
		final BitmapUtils utils = new BitmapUtils();
		utils.creator = new BitmapCreator();
		utils.resources = resources;

		return utils;
	}

	/**
	 * Save a bitmap to the targeted file.
	 * 
	 * @param quality
	 *            the requested quality.
	 * @param bitmap
	 *            the bitmap to save.
	 * @param file
	 *            the saving target.
	 */
	public static boolean saveBitmap(final int quality, final Bitmap bitmap, final File file)
	{
		throw null;
	}

	/**
	 * Import the bitmap located at the targeted Uri and save the result to the
	 * targeted destination file.
	 * 
	 * @param sourceUri
	 *            the source URI.
	 * @param destFile
	 *            the destination file.
	 * @return {@code false} if the import fails.
	 */
	public final boolean importUri(final Uri sourceUri, final File destFile)
	{
		try
		{
			if (false)
			{
				throw (BitmapCreatorException) null;
			}
			throw null;
		}
		catch (final BitmapCreatorException e)
		{
			// Failures are only logged; the caller sees false.
			final String message = StringMathUtils.appendUriToString(sourceUri, "Cannot import ");
			Log.d("BitmapUtils", message);
		}

		return false;
	}
	
	/**
	 * Pixelate a bitmap by scaling it down to a small width, then back to its
	 * original size.
	 */
	public final Bitmap pixelate(Bitmap source) throws BitmapCreatorException {
		float srcW = source.getWidth();
		float srcH = source.getHeight();
		// The image is first shrunk to 24 pixels wide, keeping its aspect ratio, then enlarged
		// back without filtering, which gives sharp blocks. For example, 480x800 becomes 24x40 and
		// then 480x800 again.
		final int max_size = 24;
		
		int size = max_size;
		int destW = size;
		// A source at least 24 times wider than it is tall would give a height of zero here, so
		// at least one pixel is kept.
		int destH = Math.max(1, (int) (srcH / srcW * size));

		Bitmap temp = BitmapCreator.scaleBitmap(source, destW, destH, false);

		int w = (int) srcW;
		int h = (int) srcH;

		Bitmap result = BitmapCreator.scaleBitmap(temp, w, h, false);	
		// Only the intermediate bitmap is recycled; the caller still owns the source.
		if (temp != source && temp != result)
		{
			temp.recycle();
		}

		return result;
	}
	
	/**
	 * Decode the bitmap stored in a file.
	 * 
	 * @param imageFile
	 *            the image file
	 * @return The decoded bitmap, or null if it cannot be decoded.
	 */
	public final Bitmap decodeFile(final File imageFile)
	{
		Bitmap result = null;
		try
		{
			// A null file gives null without calling the decoder.
			if (imageFile != null)
			{
				result = creator.decodeBitmap(imageFile.getAbsolutePath());
			}
		}
		catch (final BitmapCreatorException e)
		{
			result = null;
		}
		return result;
	}
	

	/**
	 * Decode a bitmap returned by a screenshot, scaled to the screenshot height.
	 * 
	 * @param imageUri
	 *            the path of the screenshot.
	 * @return The decoded bitmap.
	 */
	public final Bitmap createBitmapFromScreenshot(final String imageUri) throws BitmapCreatorException
	{
		Bitmap result = creator.decodeBitmap(imageUri);
		final float finalWidth = resources
				.getDimension(R.dimen.applause_screenshot_height);
		final int fixedWidth = (int) finalWidth;
		final int width = (int) ((finalWidth / result.getHeight()) * result.getWidth());

		final Bitmap scaledResult = creator.scaleBitmap(result, width, fixedWidth, true);

		// Recycle memory.
		if (!result.isRecycled() && result != scaledResult)
		{
			// The unscaled decode is freed, so only the scaled copy is returned.
			result.recycle();
		}
		result = scaledResult;

		return result;
	}
	
	/**
	 * Create the thumbnail of a video, scaled to the screenshot height.
	 *
	 * @param videoPath the path of the video.
	 * @return The decoded bitmap.
	 */
	public final Bitmap decodeVideoThumbnail(final String videoPath) throws BitmapCreatorException {
		// Kind 2 is passed unchanged to ThumbnailUtils.createVideoThumbnail.
		Bitmap result = creator.createVideoThumbnail(videoPath, 2);

		final float finalWidth = resources
				.getDimension(R.dimen.applause_screenshot_height);
		final int fixedWidth = (int) finalWidth;
		// Same aspect-preserving scale to the screenshot height as for screenshots.
		final int width = (int) ((finalWidth / result.getHeight()) * result.getWidth());

		final Bitmap scaledResult = creator.scaleBitmap(result, width, fixedWidth, true);

		// Recycle memory.
		if (!result.isRecycled() && result != scaledResult) {
			// createScaledBitmap can return the same instance when the size is unchanged, so
			// that instance is not recycled here.
			result.recycle();
		}
		result = scaledResult;
		return result;
	}

	/**
	 * Exception type for errors (Bitmap.create... or Bitmap.scale...) in the
	 * {@link BitmapCreator} class, to abstracts exception for import process.
	 * 
	 */
	public static class BitmapCreatorException extends Exception
	{

		public BitmapCreatorException(String msg)
		{
			super(msg);
		}

		public BitmapCreatorException(Throwable e)
		{
			super(e);
		}
	}

	/**
	 * Encapsulate Bitmap call that can throw OutOfMemoryError with a custom
	 * exception to handle erros.
	 * 
	 */
	public static class BitmapCreator
	{

		/**
		 * Turns a null result or an OutOfMemoryError into a checked BitmapCreatorException, so
		 * callers never get null.
		 */
		public static Bitmap scaleBitmap(final Bitmap source, final int width, final int height, boolean filter) throws BitmapCreatorException
		{
			try
			{
				final Bitmap result = Bitmap.createScaledBitmap(source, width, height, filter);
				if (result == null)
				{
					throw new BitmapCreatorException("Bitmap is empty");
				}
				return result;

			}
			catch (final OutOfMemoryError error)
			{
				throw new BitmapCreatorException(error);
			}
		}
		
		private Bitmap decodeBitmap(final String path) throws BitmapCreatorException
		{

			final BitmapFactory.Options options = new BitmapFactory.Options();


			try
			{
				// Default options decode at full resolution, so large images can run out of
				// memory.
				final Bitmap result = BitmapFactory.decodeFile(path, options);
				if (result == null)
				{
					throw new BitmapCreatorException("Bitmap is empty");
				}
				return result;

			}
			catch (final OutOfMemoryError error)
			{
				throw new BitmapCreatorException(error);
			}
		}
		
		private Bitmap createVideoThumbnail(String filePath, int kind) throws BitmapCreatorException {
			try {
				final Bitmap result = ThumbnailUtils.createVideoThumbnail(filePath, kind);
				if (result == null) {
					throw new BitmapCreatorException("Bitmap is empty");
				}

				return result;

			} catch (final OutOfMemoryError error) {
				throw new BitmapCreatorException(error);
			}
		}
	}
}
