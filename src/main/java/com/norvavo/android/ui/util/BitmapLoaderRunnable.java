/*
 * A public Runnable whose only member is a final run method, so subclasses cannot override it.
 */
package com.norvavo.android.ui.util;

public class BitmapLoaderRunnable implements Runnable {

  @Override
  public final void run()
  {
    throw null;
  }
}
