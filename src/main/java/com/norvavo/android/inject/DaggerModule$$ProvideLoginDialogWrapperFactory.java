/*
 * Factory for LoginDialogWrapper whose get throws a NullPointerException instead of returning a
 * wrapper.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.LoginDialogWrapper;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideLoginDialogWrapperFactory implements Factory<LoginDialogWrapper> {

  @Override public LoginDialogWrapper get() {
    throw null;
  }
}
