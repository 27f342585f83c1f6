/*
 * Holds the context, package and telephony managers, preference store and JSON data for a
 * telephony condition; nothing here sets them, so each stays null until assigned elsewhere.
 */
package com.norvavo.android.conditions.telephony;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.util.PreferencesStore;

import org.json.JSONObject;

public class TelephonyCondition implements ConditionModel {
  public Context context;
  public JSONObject data;
  public PackageManager packageManager;
  public PreferencesStore preferences;
  public TelephonyManager telephonyManager;
}
