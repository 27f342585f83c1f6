/*
 * Derives an integer version code from the library version string resource, and formats both as
 * "version (code)". The context field must be set before either method is called.
 */
package com.norvavo.android.common;

import android.content.Context;

import com.zensavo.aspitefal.R;

/** Properties of the SDK itself, such as its version. */
public class SdkProperties {

  public Context context;

  public final int getVersionCode() {
    // Strips dots and the -SNAPSHOT and -RC markers. For example, "2.1.0-RC1" becomes "2101" and
    // so 2101; any other leftover non-digit makes parseInt throw NumberFormatException.
    int versionCodeInt = Integer.parseInt(context.getString(R.string.applause_library_version)
        .replace(".", "")
        .replace("-SNAPSHOT", "")
        .replace("-RC", ""));
    return versionCodeInt;
  }

  @Override public final String toString() {
    return String.format("%s (%d)", context.getString(R.string.applause_library_version), getVersionCode());
  }

}
