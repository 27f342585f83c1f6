/*
 * Reads four navigation arguments out of a Bundle into a map and exposes them through typed
 * getters. fromBundle is the entry point. applianceId, userApplianceId and isFirstSelection are
 * required and throw IllegalArgumentException when absent; the two id strings also throw when
 * null. productId is optional and defaults to null. equals, hashCode and toString all read the
 * same four values through the getters, so equal argument sets hash alike.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ApplianceDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and raw-typed, so each getter casts its value back. fromBundle writes
   * all four keys.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ApplianceDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ApplianceDetailFragmentArgs __result = new ApplianceDetailFragmentArgs();
    // Set first so that any Parcelable or Serializable values in the bundle are unmarshalled with
    // this class's loader.
    bundle.setClassLoader(ApplianceDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("applianceId")) {
      String applianceId;
      applianceId = bundle.getString("applianceId");
      // getString also reports a non-String value as null, so a wrong type fails here just like an
      // explicit null, before the @NonNull getter could return it.
      if (applianceId == null) {
        throw new IllegalArgumentException("Argument \"applianceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("applianceId", applianceId);
    } else {
      // The checks run in order, so a bundle lacking every argument fails on applianceId before
      // the others are looked at.
      throw new IllegalArgumentException("Required argument \"applianceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userApplianceId")) {
      String userApplianceId;
      userApplianceId = bundle.getString("userApplianceId");
      if (userApplianceId == null) {
        throw new IllegalArgumentException("Argument \"userApplianceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userApplianceId", userApplianceId);
    } else {
      throw new IllegalArgumentException("Required argument \"userApplianceId\" is missing and does not have an android:defaultValue");
    }
    // productId is optional: a present key may hold null, and an absent key is stored as null too.
    // Either way the key exists after fromBundle.
    if (bundle.containsKey("productId")) {
      String productId;
      productId = bundle.getString("productId");
      __result.arguments.put("productId", productId);
    } else {
      __result.arguments.put("productId", null);
    }
    if (bundle.containsKey("isFirstSelection")) {
      boolean isFirstSelection;
      // getBoolean is reached only when the key exists, so its false default for a missing key
      // does not apply here. A value of another type would still read as false.
      isFirstSelection = bundle.getBoolean("isFirstSelection");
      __result.arguments.put("isFirstSelection", isFirstSelection);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstSelection\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getApplianceId() {
    return (String) arguments.get("applianceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getUserApplianceId() {
    return (String) arguments.get("userApplianceId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getProductId() {
    return (String) arguments.get("productId");
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsFirstSelection() {
    // Unboxes the stored Boolean. On an instance not filled by fromBundle the entry is absent, and
    // the unboxing throws NullPointerException.
    return (boolean) arguments.get("isFirstSelection");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplianceDetailFragmentArgs that = (ApplianceDetailFragmentArgs) object;
    // Each argument is compared first by key presence and then by value, so an absent key and a
    // key mapped to null count as different.
    if (arguments.containsKey("applianceId") != that.arguments.containsKey("applianceId")) {
      return false;
    }
    if (getApplianceId() != null ? !getApplianceId().equals(that.getApplianceId()) : that.getApplianceId() != null) {
      return false;
    }
    if (arguments.containsKey("userApplianceId") != that.arguments.containsKey("userApplianceId")) {
      return false;
    }
    if (getUserApplianceId() != null ? !getUserApplianceId().equals(that.getUserApplianceId()) : that.getUserApplianceId() != null) {
      return false;
    }
    if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
      return false;
    }
    if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
      return false;
    }
    if (arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection")) {
      return false;
    }
    if (getIsFirstSelection() != that.getIsFirstSelection()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and folds in each value with a factor of 31; nulls and false count as 0, true as
    // 1. Example: with all three strings null and isFirstSelection false, the steps give 31, 961,
    // 29791 and then 923521. With isFirstSelection true the last step yields 923522.
    int result = 1;
    result = 31 * result + (getApplianceId() != null ? getApplianceId().hashCode() : 0);
    result = 31 * result + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0);
    result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
    result = 31 * result + (getIsFirstSelection() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Through the getters, an absent value and a null value both print as null.
    return "ApplianceDetailFragmentArgs{"
        + "applianceId=" + getApplianceId()
        + ", userApplianceId=" + getUserApplianceId()
        + ", productId=" + getProductId()
        + ", isFirstSelection=" + getIsFirstSelection()
        + "}";
  }

  public static final class Builder {
  }
}
