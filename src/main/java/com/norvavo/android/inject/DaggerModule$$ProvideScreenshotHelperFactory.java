/*
 * Factory for ScreenshotHelper; get throws a NullPointerException instead of returning a helper.
 */
package com.norvavo.android.inject;

import com.norvavo.android.screenshot.ScreenshotHelper;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideScreenshotHelperFactory implements Factory<ScreenshotHelper> {

  @Override public ScreenshotHelper get() {
    throw null;
  }
}
