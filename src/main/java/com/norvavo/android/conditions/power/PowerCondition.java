/*
 * Holds a battery and power snapshot, with -1 (or an empty technology string) marking each reading
 * as not yet known. It also has a helper that decides whether a reading moved enough to report.
 */
package com.norvavo.android.conditions.power;

import android.content.Context;
import android.content.Intent;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

public class PowerCondition implements ConditionModel {
  public final Context context;
  public Intent batteryIntent;
  public JSONObject data;
  public int level;
  public JSONObject lastData;
  public JSONObject powerData;
  public JSONObject batteryData;
  public int health;
  public int plugged;
  public int scale;
  public int status;
  public int temperature;
  public String technology;
  public int voltage;

  public PowerCondition(Context context) {
    this.batteryIntent = null;
    this.level = -1;
    this.scale = -1;
    this.status = -1;
    this.plugged = -1;
    this.technology = "";
    this.voltage = -1;
    this.temperature = -1;
    this.health = -1;
    this.context = context;
    this.data = new JSONObject();
    this.lastData = new JSONObject();
  }

  // True when a value is unknown or the ratio of the two differs from 1 by more than the threshold
  public static boolean isRatioChanged(int v1, int v2, float value) {
    float f;
    // Equal values return false first, so two unknown (-1) readings or two zero readings count as
    // unchanged; a zero divisor otherwise returns true instead of dividing.
    if (v1 == v2) {return false;}
    if (v1 == -1 || v2 == -1 || v2 == 0) {
      return true;
    } else {
      f = (float) v1 / (float) v2;
    }
    // Example: 95 against 100 gives 0.95, folded to 0.05, which counts as changed against a 0.03
    // threshold but not against 0.1.
    if (f >= 1.0f) {
      f -= 1.0f;
    } else {
      f = 1.0f - f;
    }
    return f > value;
  }
}
