/*
 * Factory for AttachmentTypeProvider whose get throws a NullPointerException rather than returning
 * a provider.
 */
package com.norvavo.android.inject;

import com.norvavo.android.hardware.AttachmentTypeProvider;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideAttachmentTypeProviderFactory implements Factory<AttachmentTypeProvider> {

  @Override public AttachmentTypeProvider get() {
    throw null;
  }
}
