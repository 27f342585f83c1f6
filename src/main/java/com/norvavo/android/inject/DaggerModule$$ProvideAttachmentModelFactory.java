/*
 * Factory for AbstractAttachmentModel; get throws a NullPointerException instead of returning a
 * model instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.model.AbstractAttachmentModel;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideAttachmentModelFactory implements Factory<AbstractAttachmentModel> {

  @Override public AbstractAttachmentModel get() {
    throw null;
  }
}
