/*
 * Factory for PasswordLoginDialog whose get throws a NullPointerException instead of returning a
 * dialog instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.PasswordLoginDialog;

import ext.dagger.Factory;

public final class DaggerModule$$ProvidePasswordLoginDialogFactory implements Factory<PasswordLoginDialog> {

  @Override public PasswordLoginDialog get() {
    throw null;
  }
}
