/*
 * Factory for MediaProjectionManagerWrapper whose get ends in throw null, so callers receive a
 * NullPointerException, not a wrapper.
 */
package com.norvavo.android.inject;

import com.norvavo.android.report.video.MediaProjectionManagerWrapper;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideMediaProjectionManagerWrapperFactory implements Factory<MediaProjectionManagerWrapper> {

  @Override public MediaProjectionManagerWrapper get() {
    throw null;
  }
}
