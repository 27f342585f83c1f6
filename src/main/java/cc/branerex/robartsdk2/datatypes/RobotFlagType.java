/*
 * Lists robot status flags and converts them to and from lowercase strings. Parsing first rewrites
 * legacy names through a static map filled once at class load, then matches the result against the
 * constant names; anything still unmatched is logged and becomes UNKNOWN_BY_SDK.
 */
package cc.branerex.robartsdk2.datatypes;

import android.content.Context;
import android.util.Log;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum RobotFlagType {

  LIFTED,
  BATTERY_LOW,
  BATTERY_CRITICAL,
  CONNECTED_TO_CABLE,
  STUCK_DROP_SENSOR,
  DUSTBIN_MISSING,
  DUSTBIN_FULL,
  TOPLID_OPEN,
  WATER_TANK_INSERTED,
  WATER_TANK_EMPTY,
  MAIN_BRUSH_MISSING,
  BATTERY_TEMP_CRITICAL,
  PAIRING,

  LAYERS_NOT_RUNNING,
  SAFETY_SUPERVISOR_ETERNAL_STOP,
  SAFETY_SUPERVISOR_SAFETY_STOP,
  TIMESTAMP_OVERFLOW,

  MISSING_CAMERA_DATA,
  MISSING_IMU_DATA,

  STUCK_MAIN_BRUSH,
  STUCK_SIDE_BRUSH,
  STUCK_WHEEL,
  STUCK_FAN,
  STUCK_BEHAVIOR,
  STUCK_BUMPER,
  STUCK_WHEELSWITCH,

  STUCK_WATER_PUMP,
  MISSING_WATER_PUMP,
  STUCK_WATER_PAD_AGITATOR,
  STUCK_WET_PAD_AGITATOR,
  MISSING_WET_PAD_AGITATOR,
  MISSING_SENSOR_DATA,
  WET_CLEANING,
  UNKNOWN_BY_SDK;

  private static final String TAG = AreaType.class.getName();

  public static String robotFlagTypeToString(RobotFlagType areaType) {
    // For example BATTERY_LOW gives "battery_low". A null argument throws NullPointerException.
    return areaType.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  // maps legacy flag names to their current names
  private static final Map<String, String> legacyCompMap;

  static {
    // Keys and values are lowercase, in the same form robotFlagTypeToString produces.
    Map<String, String> temp = new HashMap<String, String>();
    temp.put("stuck_by_behaviour", "stuck_behavior");
    temp.put("stuck_wheel_switch", "stuck_wheelswitch");
    temp.put("stuck_pump", "stuck_water_pump");
    temp.put("stuck_agitator", "stuck_wet_pad_agitator");
    temp.put("missing_pump", "missing_water_pump");
    temp.put("missing_agitator", "missing_wet_pad_agitator");
    legacyCompMap = temp;
  }

  public static RobotFlagType stringToRobotFlagType(String areaType) {
    // The lookup uses exact text, before trimming or case folding. "stuck_pump" becomes
    // STUCK_WATER_PUMP, but "STUCK_PUMP" or " stuck_pump" is not rewritten and ends as
    // UNKNOWN_BY_SDK. Null is not a key, so it falls through to the catch.
    if (legacyCompMap.containsKey(areaType)) {
      Context context = BranerexSDKApplication.context;
      areaType = legacyCompMap.get(areaType);
    }
    try {
      // Trimming and uppercasing with Locale.ENGLISH let current names in any case match, for
      // example "Dustbin_Full" gives DUSTBIN_FULL.
      return RobotFlagType.valueOf(areaType.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "The String: " + areaType + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }
}
