/*
 * Wraps a possibly null platform NFC adapter behind the shared interface, so callers can ask
 * whether NFC hardware exists and is enabled without null checks of their own.
 */
package com.norvavo.android.conditions.nfc;

import android.nfc.NfcAdapter;

public class NfcAdapterWrapper implements NfcAdapterInterface {
  public NfcAdapter nfcAdapter;

  @Override public final boolean isPresent() {
    return nfcAdapter != null;
  }

  @Override public final boolean isEnabled() {
    if (nfcAdapter == null) {
      return false;
    }
    try {
      return nfcAdapter.isEnabled();
    } catch (NullPointerException e) {
      // isEnabled() may throw NullPointerException; treat it as disabled
      return false;
    }
  }

  @Override public final boolean isNdefPushEnabled() {
    throw null;
  }

}
