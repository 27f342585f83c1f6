/*
 * Factory for NavigationCenter; get throws a NullPointerException instead of returning a
 * navigation center.
 */
package com.norvavo.android.inject;

import com.norvavo.android.navigation.NavigationCenter;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideNavigationCenterFactory implements Factory<NavigationCenter> {

  @Override public NavigationCenter get() {
    throw null;
  }
}
