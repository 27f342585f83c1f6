package com.norvavo.android.logic;

import ext.dagger.Factory;

public final class IdentifyHandler$$Factory implements Factory<IdentifyHandler> {
  @Override public final IdentifyHandler get() {
    throw null;
  }
}
