/*
 * Factory for LaunchCount; get throws a NullPointerException instead of returning a count.
 */
package com.norvavo.android.inject;

import com.norvavo.android.common.LaunchCount;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideLaunchCountFactory implements Factory<LaunchCount> {

  @Override public LaunchCount get() {
    throw null;
  }
}
