/*
 * Factory for TestCycleDialog; get throws a NullPointerException rather than returning a dialog.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.TestCycleDialog;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideTestCycleDialogFactory implements Factory<TestCycleDialog> {

  @Override public TestCycleDialog get() {
    throw null;
  }
}
