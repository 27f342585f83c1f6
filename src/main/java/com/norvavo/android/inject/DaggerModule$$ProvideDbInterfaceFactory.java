/*
 * Factory for DbInterface; getDbInterface in Dagger_DaggerAppComponent calls this get, which
 * throws.
 */
package com.norvavo.android.inject;

import com.norvavo.android.db.DbInterface;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideDbInterfaceFactory implements Factory<DbInterface> {

  @Override public DbInterface get() {
    throw null;
  }
}
