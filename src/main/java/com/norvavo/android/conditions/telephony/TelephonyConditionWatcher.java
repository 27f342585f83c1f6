/*
 * Listens to phone service and signal callbacks and turns each into a JSON object under
 * "telephony". Service changes give the carrier name and roaming flag, and strength changes give a
 * throttled signal level. The listener shares lastSignalTime with the watcher to enforce the
 * throttle.
 */
package com.norvavo.android.conditions.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class TelephonyConditionWatcher {
  public final PhoneStateListener listener = new PhoneStateListener() {
    @Override public final void onServiceStateChanged(ServiceState serviceState) {
      JSONObject object = new JSONObject();
      String carrier = serviceState.getOperatorAlphaLong();
      JsonUtils.putString("carrier", carrier, object);

      JsonUtils.putBoolean(object, "roaming", serviceState.getRoaming());

      JSONObject json = new JSONObject();
      JsonUtils.putObject(json, "telephony", object);
      throw null;
    }

    @Override public final void onSignalStrengthChanged(int level) {
      long now = System.currentTimeMillis();
      // Report signal changes at most once every 30 seconds
      if (now - lastSignalTime < 30000L) {
        return;
      }
      // Only accepted reports move the timestamp, so dropped readings are lost rather than
      // deferred: a reading 29,999 ms after the last report is dropped, and one at 30,000 ms
      // passes.
      lastSignalTime = now;

      JSONObject object = new JSONObject();
      JsonUtils.putInt(object, "signal-level", level);

      JSONObject json = new JSONObject();
      JsonUtils.putObject(json, "telephony", object);
      throw null;
    }

    @Override public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
      // Forwards the GSM strength value as the level, so it goes through the same throttle.
      onSignalStrengthChanged(signalStrength.getGsmSignalStrength());
    }
  };
  public final TelephonyManager telephonyManager;
  public long lastSignalTime;

  public TelephonyConditionWatcher(Context context) {
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Starting the clock at construction means no signal level is reported during the watcher's
    // first 30 seconds.
    this.lastSignalTime = System.currentTimeMillis();
  }

}
