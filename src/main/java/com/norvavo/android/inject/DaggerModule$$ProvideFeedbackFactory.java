/*
 * Factory for FeedbackModel; get throws a NullPointerException rather than returning a model.
 */
package com.norvavo.android.inject;

import com.norvavo.android.model.FeedbackModel;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideFeedbackFactory implements Factory<FeedbackModel> {

  @Override public FeedbackModel get() {
    throw null;
  }
}
