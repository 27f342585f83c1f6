/*
 * Listens for NFC adapter state broadcasts, records the adapter's state into the shared
 * NfcCondition, and then wraps that data as {"system": {"nfc": ...}}. The condition field and the
 * condition's adapter must be set before a broadcast arrives. The same data object is reused, so
 * keys written earlier stay until they are overwritten.
 */
package com.norvavo.android.conditions.nfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class NfcConditionWatcher extends BroadcastReceiver {
  public NfcCondition condition;
  public Context context;

  @Override public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (!NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(action)) {
      return;
    }

    NfcCondition condition = this.condition;
    JSONObject json = null;
    JSONObject object;

    condition.intent = intent;
    NfcAdapterInterface adapter = condition.adapter;

    if (adapter.isPresent()) {
      // This "state" value is provisional: the intent was just stored and is non-null, so the
      // switch below replaces it with the broadcast's own state.
      JsonUtils.putString("state", adapter.isEnabled() ? "enabled" : "disabled", condition.data);
      JsonUtils.putString("ndef_push_state", adapter.isNdefPushEnabled() ? "enabled" : "disabled", condition.data);
      if (condition.intent != null) {
        // A missing extra defaults to STATE_OFF and so reports "off"; a value outside the four
        // known states keeps "unknown".
        int state = condition.intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
        String stateString = "unknown";
        switch (state) {
          case NfcAdapter.STATE_OFF:
            stateString = "off";
            break;
          case NfcAdapter.STATE_ON:
            stateString = "on";
            break;
          case NfcAdapter.STATE_TURNING_OFF:
            stateString = "turning off";
            break;
          case NfcAdapter.STATE_TURNING_ON:
            stateString = "turning on";
            break;
          default:
            break;
        }
        JsonUtils.putString("state", stateString, condition.data);
      }
    } else {
      JsonUtils.putString("state", "not present", condition.data);
    }

    object = new JSONObject();
    JsonUtils.putObject(object, "nfc", condition.data);
    json = new JSONObject();
    JsonUtils.putObject(json, "system", object);
    throw null;
  }
}
