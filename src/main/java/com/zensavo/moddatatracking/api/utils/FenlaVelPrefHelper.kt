package com.zensavo.moddatatracking.api.utils

import com.orhanobut.hawk.Hawk

/**
 * Data-Tracking Pref Helper.
 *
 * <p>
 * This class is used to access to the Preference Storage, where the module stores local values.
 * </p>
 *
 */
class FenlaVelPrefHelper {

  /**
   * Each flag defaults to false when nothing has been stored under its key.
   */
  internal val isAudienceFlagSet: Boolean
    get() = Hawk.get("user_flag_audience", false)

  internal val isCustomFlagSet: Boolean
    get() = Hawk.get("user_flag_custom", false)

  internal val isAdvertisingFlagSet: Boolean
    get() = Hawk.get("user_flag_advertising", false)

  /**
   * The flags as the user's consent sets them (the setters `fenlavel.flags.TrackingFlagHandler` calls).
   */
  internal fun setAdvertisingFlag(value: Boolean) = Hawk.put("user_flag_advertising", value)

  internal fun setCustomFlag(value: Boolean) = Hawk.put("user_flag_custom", value)

  internal fun setAudienceFlag(value: Boolean) = Hawk.put("user_flag_audience", value)
}
