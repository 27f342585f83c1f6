/*
 * Factory for WindowManagerWrapper; get throws a NullPointerException instead of returning a
 * wrapper instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.monitor.WindowManagerWrapper;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideWindowManagerWrapperFactory implements Factory<WindowManagerWrapper> {

  @Override public WindowManagerWrapper get() {
    throw null;
  }
}
