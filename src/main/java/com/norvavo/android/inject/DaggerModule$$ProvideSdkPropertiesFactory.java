/*
 * Factory for SdkProperties; get throws a NullPointerException instead of returning properties.
 */
package com.norvavo.android.inject;

import com.norvavo.android.common.SdkProperties;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideSdkPropertiesFactory implements Factory<SdkProperties> {

  @Override public SdkProperties get() {
    throw null;
  }
}
