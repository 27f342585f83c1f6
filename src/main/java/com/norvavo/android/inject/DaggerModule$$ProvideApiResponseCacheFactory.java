/*
 * Factory for ApiResponseCache; get throws a NullPointerException instead of supplying a cache.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.ApiResponseCache;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideApiResponseCacheFactory implements Factory<ApiResponseCache> {

  @Override public ApiResponseCache get() {
    throw null;
  }
}
