/*
 * Holds the NFC adapter, the last received broadcast intent and a single JSON object that the
 * state watcher fills in.
 */
package com.norvavo.android.conditions.nfc;

import android.content.Intent;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

public class NfcCondition implements ConditionModel {
  public NfcAdapterInterface adapter;
  public final JSONObject data;
  public Intent intent;

  public NfcCondition() {
    intent = null;
    data = new JSONObject();
    throw null;
  }
}
