/*
 * Factory for IdentifyHandler whose get throws a NullPointerException rather than returning a
 * handler.
 */
package com.norvavo.android.inject;

import com.norvavo.android.logic.IdentifyHandler;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideQaIdentifyHandlerFactory implements Factory<IdentifyHandler> {

  @Override public IdentifyHandler get() {
    throw null;
  }
}
