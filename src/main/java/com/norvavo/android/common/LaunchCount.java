package com.norvavo.android.common;

/** Launch counters of the host app. */
public class LaunchCount {

  /**
   * Launch count recorded before the current one.
   */
  public int previousCount;

  public int count;

}
