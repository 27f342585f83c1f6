/*
 * Factory for DisableAppDialog whose get throws a NullPointerException instead of returning a
 * dialog.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.DisableAppDialog;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideDisableAppDialogFactory implements Factory<DisableAppDialog> {

  @Override public DisableAppDialog get() {
    throw null;
  }
}
