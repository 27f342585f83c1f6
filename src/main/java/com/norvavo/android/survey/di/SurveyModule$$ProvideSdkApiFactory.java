/*
 * Implements the dagger Factory contract for SdkApi via get.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.SdkApi;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSdkApiFactory implements Factory<SdkApi> {
  @Override
  public final SdkApi get() {
    throw null;
  }
}
