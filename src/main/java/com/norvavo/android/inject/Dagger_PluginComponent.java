/*
 * Implements PluginComponent with an empty Builder; getPluginManager throws a NullPointerException
 * instead of returning a manager.
 */
package com.norvavo.android.inject;

import com.norvavo.android.PluginManager;

public final class Dagger_PluginComponent implements PluginComponent {

  public static final class Builder {

  }

  public PluginManager getPluginManager() {
    throw null;
  }
}
