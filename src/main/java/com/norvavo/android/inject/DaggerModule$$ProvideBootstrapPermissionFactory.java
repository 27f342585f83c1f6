/*
 * Factory for Permission whose get throws a NullPointerException rather than returning a
 * permission.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.model.Permission;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideBootstrapPermissionFactory implements Factory<Permission> {

  @Override public Permission get() {
    throw null;
  }
}
