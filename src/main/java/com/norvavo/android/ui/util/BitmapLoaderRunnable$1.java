/*
 * A package-private Runnable whose final run method is its only member.
 */
package com.norvavo.android.ui.util;

class BitmapLoaderRunnable$1 implements Runnable {

  @Override
  public final void run()
  {
    throw null;
  }
}
