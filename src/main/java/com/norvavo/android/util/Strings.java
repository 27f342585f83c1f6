package com.norvavo.android.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class Strings
{
	/**
	 * Join the strings of an array in one separated by a character.
	 * 
	 * @param separator
	 *            the separator
	 * @param strings
	 *            the strings to join
	 * @return the joined strings
	 */
	public static String join

		(final String separator, final String[] strings)
		{
			final ArrayList<String> list = new ArrayList<String>();
			for (final String string : strings)
			{
				list.add(string);
			}

			final StringBuilder builder = new StringBuilder();
			final Iterator<String> it = list.iterator();

			while (it.hasNext())
			{
				builder.append(it.next());

				if (it.hasNext())
				{
					builder.append(separator);
				}
			}

			return builder.toString();
		}
    
    /**
     * Generate a hash value from a string.
     *
     * @param input the string to hash
     * @return the hash value
     */
    public static String md5(String input)
    {
        MessageDigest md;

        try
        {
            // Any failure, including a null input, makes the method return null.
            md = MessageDigest.getInstance("md5");

            final byte[] digest = md.digest(input.getBytes("UTF-8"));
            // BigInteger drops leading zeros, so the hex text is left-padded to the full 32 digits
            // of a 128-bit digest; for example, a digest starting with 0x0a prints as "a..." and
            // is padded back to "0a...".
            String hash = new BigInteger(1, digest).toString(16);

            while (hash.length() < 32)
            {
                hash = "0" + hash;
            }

            return hash;
        }
        catch (final Exception e)
        {
        }

        return null;
    }

    public static String randomMd5()
    {
        // Hashing a random UUID gives a 32-character hex identifier.
        final String uuid = UUID.randomUUID().toString();
        return md5(uuid);
    }
}
