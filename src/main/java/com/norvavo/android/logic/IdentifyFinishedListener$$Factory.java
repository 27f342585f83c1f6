package com.norvavo.android.logic;

import ext.dagger.Factory;

public final class IdentifyFinishedListener$$Factory implements Factory<IdentifyFinishedListener> {
  @Override public final IdentifyFinishedListener get() {
    throw null;
  }
}
