package com.norvavo.android.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static file helpers that report failure by return value instead of throwing.
 */
public class Files
{
	
	/**
	 * Copy a file to a dest file.
	 * 
	 * @param src
	 *            the source file
	 * @param dst
	 *            the destination file
	 */
	public static boolean copyFile(final File src, final File dst)
	{
		// If the source cannot be opened, no destination stream is created.
		try
		{
			// The destination is truncated or created before any byte is copied.
			final FileInputStream in = new FileInputStream(src);
			final FileOutputStream out;
			try
			{
				out = new FileOutputStream(dst);
			}
			catch (FileNotFoundException e)
			{
				try
				{
					in.close();
				}
				catch (final IOException ignored)
				{
				}
				throw e;
			}
			return copyStream(in, out);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Copy an InputStream to a dest file.
	 * 
	 * @param in
	 *            the source inputStream
	 * @param out
	 *            the destination file
	 * @return true if copied, false otherwise
	 */
	public static boolean copyStream(final InputStream in, final FileOutputStream out)
	{
		// Both streams are closed whether or not the copy succeeds; on an exception false is
		// returned.
		try (in; out)
		{
			final byte[] buf = new byte[1024];
			int len;
			// A read returning zero also ends the loop, the same as end of stream.
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Read a key value from FileInputStream.
	 * 
	 * @param mFile
	 *            the FileInputStream
	 * @return the map of key value
	 */
	public static HashMap<String, String> readKeyValueMap(final FileInputStream mFile)
	{
		// Each line is split on colons and the first two trimmed pieces become key and value. For
		// example, "host : a:b" yields "host" to "a"; the rest is dropped.
		final HashMap<String, String> result = new HashMap<String, String>();

		BufferedReader br = null;
		String lines[] = null;
		final List<String> strLines = new ArrayList<String>();
		try
		{
			br = new BufferedReader(new InputStreamReader(new DataInputStream(mFile)), 1024);

			String strLine;
			while ((strLine = br.readLine()) != null)
			{
				strLines.add(strLine);
			}
			// If reading fails before this point, an empty map is returned.
			lines = strLines.toArray(new String[strLines.size()]);
		}
		catch (final IOException ex)
		{
			ex.printStackTrace();
			return result;
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (final IOException e)
				{

				}
			}
		}

		for (final String line : lines)
		{
			final String[] data = line.split(":");
			// Lines without a colon are skipped; a later duplicate key replaces the earlier value.
			if (data.length >= 2)
			{
				for (int index = 0; index < data.length; index++)
				{
					data[index] = data[index].trim();
				}
				result.put(data[0], data[1]);
			}
		}

		return result;
	}
	
	/**
	 * This function delete only the file, not the folder.
	 * 
	 * @param path
	 *            the path of deleted file
	 */
	public static void deleteFile(final String path)
	{
		// Null or empty paths are ignored, and the result of delete is not reported.
		if (!TextUtils.isEmpty(path))
		{
			new File(path).delete();
		}
	}

}
