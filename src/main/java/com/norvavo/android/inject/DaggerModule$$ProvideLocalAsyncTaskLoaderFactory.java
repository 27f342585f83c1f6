/*
 * Factory for LocalAsyncImageLoader, passed to the QuickLoginDialog injector; its get throws a
 * NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.ui.util.LocalAsyncImageLoader;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideLocalAsyncTaskLoaderFactory implements Factory<LocalAsyncImageLoader> {

  @Override public LocalAsyncImageLoader get() {
    throw null;
  }
}
