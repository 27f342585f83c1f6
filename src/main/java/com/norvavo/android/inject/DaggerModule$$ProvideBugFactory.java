/*
 * Factory for BugModel; get throws a NullPointerException, never returning a model.
 */
package com.norvavo.android.inject;

import com.norvavo.android.model.BugModel;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideBugFactory implements Factory<BugModel> {

  @Override public BugModel get() {
    throw null;
  }
}
