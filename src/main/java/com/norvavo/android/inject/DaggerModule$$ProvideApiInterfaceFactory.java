/*
 * Factory for ApiInterface whose get throws a NullPointerException rather than returning one.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.ApiInterface;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideApiInterfaceFactory implements Factory<ApiInterface> {

  @Override public ApiInterface get() {
    throw null;
  }
}
