/*
 * Factory for Notifier whose get throws a NullPointerException rather than returning one.
 */
package com.norvavo.android.inject;

import com.norvavo.android.notification.Notifier;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideNotifierFactory implements Factory<Notifier> {

  @Override public Notifier get() {
    throw null;
  }
}
