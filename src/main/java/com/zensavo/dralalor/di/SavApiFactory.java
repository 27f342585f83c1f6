/*
 * A Kotlin Function0 whose invoke fetches the feature module list, then returns
 * SavApi.getInstance() as its result.
 */
package com.zensavo.dralalor.di;

import com.zensavo.mod_android_sav.api.SavApi;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SavApiFactory implements Function0 {
  @Override
  public final Object invoke() {
    List modules = FeaturesModuleKt.getFeaturesModules();
    return SavApi.getInstance();
  }
}
