package com.norvavo.android.common;

/** Information about the host application. */
public class AppInfo {

  /**
   * Gives access to the host application's name.
   */
  public final String getAppName() {
    throw null;
  }

}
