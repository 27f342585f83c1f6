/*
 * Factory for LoggerInterface whose get throws a NullPointerException instead of returning an
 * instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.log.LoggerInterface;

import ext.dagger.Factory;

public final class DaggerModule$$ProvdeLoggerInterfaceFactory implements Factory<LoggerInterface> {

  @Override public LoggerInterface get() {
    throw null;
  }
}
