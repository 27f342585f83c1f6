package com.norvavo.android.conditions;

import android.content.Context;
import android.content.pm.PackageManager;

/** An object that can fetch things from AndroidManifest.xml at runtime. */
public class ManifestProvider {

  public Context context;

  /** Returns whether the given permission is granted. */
  public final boolean hasPermission(String permission) {
    // Checks the calling process or this app, so a permission granted to either one counts.
    return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

}
