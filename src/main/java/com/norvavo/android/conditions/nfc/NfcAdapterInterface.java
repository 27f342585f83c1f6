package com.norvavo.android.conditions.nfc;

/** The NFC adapter's state, as the NFC condition reads it. */
public interface NfcAdapterInterface {
    boolean isPresent();

    boolean isEnabled();

    boolean isNdefPushEnabled();
}
