/*
 * Factory for AppInfo whose get throws a NullPointerException, never returning a value.
 */
package com.norvavo.android.inject;

import com.norvavo.android.common.AppInfo;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideAppInfoFactory implements Factory<AppInfo> {

  @Override public AppInfo get() {
    throw null;
  }
}
