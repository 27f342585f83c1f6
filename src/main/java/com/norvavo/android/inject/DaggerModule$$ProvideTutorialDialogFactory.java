/*
 * Factory for TutorialDialog whose get throws a NullPointerException instead of returning a
 * dialog.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.tutorial.TutorialDialog;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideTutorialDialogFactory implements Factory<TutorialDialog> {

  @Override public TutorialDialog get() {
    throw null;
  }
}
