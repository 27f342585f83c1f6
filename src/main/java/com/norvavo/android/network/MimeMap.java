package com.norvavo.android.network;

import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for file extensions, file MIME types and their matching.
 */
public enum MimeMap
{
  /**
   * Order matters only when an extension appears in more than one entry; the first match wins.
   */
  PNG("image/png", "png"),
  JPEG("image/jpeg", "jpeg", "jpg"),
  GIF("image/gif", "gif"),
  /**
   * Has no extensions, so it never matches; it is the fallback.
   */
  UNKNOWN("application/octet-stream");

  String mimeType;
  Set<String> extensions = new HashSet<String>();

  MimeMap(String mimeType, String... extensions)
  {
    this.mimeType = mimeType;
    Collections.addAll(this.extensions, extensions);
  }

  /**
   * Find MIME type by file.
   * @param file - file
   * @return matching map object,
   */
  public static MimeMap forFile(File file)
  {
    if (file == null)
    {
      return UNKNOWN;
    }
    return forString(file.getName());
  }

  /**
   * Find MIME type by string.
   * @param fileName - can be a full file name, path, file extension, etc
   * @return matching map object.
   */
  public static MimeMap forString(String fileName)
  {
    if (TextUtils.isEmpty(fileName))
    {
      return UNKNOWN;
    }
    String fileExtension = null;

    if (fileName == null)
    {
      fileExtension = null;
    }
    else
    {
      int extensionPos = fileName.lastIndexOf('.');

      if (extensionPos == -1)
      {
        fileExtension = "";
      }
      else
      {
        // Only text after the last dot counts: "a.tar.png" gives ".png". A trailing dot gives "."
        // and then UNKNOWN.
        fileExtension = fileName.substring(extensionPos);
      }

    }
    if (TextUtils.isEmpty(fileExtension))
    {
      return UNKNOWN;
    }
    // Drops the leading dot so ".png" compares as "png".
    fileExtension = fileExtension.replace(".", "");
    for (MimeMap map : values())
    {
      if (map.matchesExtension(fileExtension))
      {
        return map;
      }
    }
    return UNKNOWN;
  }

  private boolean matchesExtension(String fileExtension)
  {
    for (String extension : extensions)
    {
      if (extension.compareToIgnoreCase(fileExtension) == 0)
      {
        return true;
      }
    }
    return false;
  }

}
