/*
 * Factory for NfcAdapterInterface; get throws a NullPointerException instead of returning any
 * adapter interface.
 */
package com.norvavo.android.inject;

import com.norvavo.android.conditions.nfc.NfcAdapterInterface;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideNfcAdapterInterfaceFactory implements Factory<NfcAdapterInterface> {

  @Override public NfcAdapterInterface get() {
    throw null;
  }
}
