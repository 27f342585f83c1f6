/*
 * Factory for Client; get throws a NullPointerException rather than returning one.
 */
package com.norvavo.android.inject;

import com.norvavo.android.logic.Client;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideClientFactory implements Factory<Client> {

  @Override public Client get() {
    throw null;
  }
}
