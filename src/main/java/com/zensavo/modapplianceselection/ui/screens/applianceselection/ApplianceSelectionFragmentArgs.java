/*
 * Carries the navigation arguments of the appliance selection screen in a string-keyed map and
 * converts them to and from an Android Bundle. fromBundle reads and checks a received Bundle, the
 * Builder assembles a new set in code, and toBundle writes the map back, so all three paths must
 * use the same key strings. Getters cast stored objects back to their types. equals, hashCode and
 * toString are built from those getters, so two instances with equal values compare equal however
 * they were created.
 */
package com.zensavo.modapplianceselection.ui.screens.applianceselection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ApplianceSelectionFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its own name as key. The map uses raw types, so every read casts,
   * and the boolean is stored boxed.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after its checks.
   */
  private ApplianceSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ApplianceSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ApplianceSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ApplianceSelectionFragmentArgs __result = new ApplianceSelectionFragmentArgs();
    // Set before any read so that values unpacked from a parcelled bundle resolve against this
    // app's classes.
    bundle.setClassLoader(ApplianceSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("applianceDomainId")) {
      String applianceDomainId;
      applianceDomainId = bundle.getString("applianceDomainId");
      // A present key with a null value passes containsKey, so the null has to be checked
      // separately.
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("applianceDomainId", applianceDomainId);
    } else {
      throw new IllegalArgumentException("Required argument \"applianceDomainId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("applianceFamilyId")) {
      String applianceFamilyId;
      applianceFamilyId = bundle.getString("applianceFamilyId");
      __result.arguments.put("applianceFamilyId", applianceFamilyId);
    } else {
      throw new IllegalArgumentException("Required argument \"applianceFamilyId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFirstSelection")) {
      boolean isFirstSelection;
      // getBoolean falls back to false when the stored value is not a boolean, so only the key's
      // presence is enforced here.
      isFirstSelection = bundle.getBoolean("isFirstSelection");
      __result.arguments.put("isFirstSelection", isFirstSelection);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirstSelection\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userApplianceId")) {
      String userApplianceId;
      userApplianceId = bundle.getString("userApplianceId");
      __result.arguments.put("userApplianceId", userApplianceId);
    } else {
      throw new IllegalArgumentException("Required argument \"userApplianceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("productId")) {
      String productId;
      productId = bundle.getString("productId");
      __result.arguments.put("productId", productId);
    } else {
      throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getApplianceDomainId() {
    // Non-null for instances made by fromBundle or Builder, because both reject a null domain id.
    return (String) arguments.get("applianceDomainId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getApplianceFamilyId() {
    return (String) arguments.get("applianceFamilyId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstSelection() {
    // Unboxes the stored Boolean. Both creation paths store this key, so the unboxing finds a
    // value.
    return (boolean) arguments.get("isFirstSelection");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUserApplianceId() {
    return (String) arguments.get("userApplianceId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getProductId() {
    return (String) arguments.get("productId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("applianceDomainId")) {
      String applianceDomainId = (String) arguments.get("applianceDomainId");
      __result.putString("applianceDomainId", applianceDomainId);
    }
    if (arguments.containsKey("applianceFamilyId")) {
      String applianceFamilyId = (String) arguments.get("applianceFamilyId");
      __result.putString("applianceFamilyId", applianceFamilyId);
    }
    if (arguments.containsKey("isFirstSelection")) {
      boolean isFirstSelection = (boolean) arguments.get("isFirstSelection");
      __result.putBoolean("isFirstSelection", isFirstSelection);
    }
    if (arguments.containsKey("userApplianceId")) {
      String userApplianceId = (String) arguments.get("userApplianceId");
      __result.putString("userApplianceId", userApplianceId);
    }
    if (arguments.containsKey("productId")) {
      String productId = (String) arguments.get("productId");
      __result.putString("productId", productId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplianceSelectionFragmentArgs that = (ApplianceSelectionFragmentArgs) object;
    if (arguments.containsKey("applianceDomainId") != that.arguments.containsKey("applianceDomainId")) {
      return false;
    }
    if (getApplianceDomainId() != null ? !getApplianceDomainId().equals(that.getApplianceDomainId()) : that.getApplianceDomainId() != null) {
      return false;
    }
    if (arguments.containsKey("applianceFamilyId") != that.arguments.containsKey("applianceFamilyId")) {
      return false;
    }
    if (getApplianceFamilyId() != null ? !getApplianceFamilyId().equals(that.getApplianceFamilyId()) : that.getApplianceFamilyId() != null) {
      return false;
    }
    if (arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection")) {
      return false;
    }
    if (getIsFirstSelection() != that.getIsFirstSelection()) {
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values with the multiplier 31 in a fixed order, using 0 for null and 1 or 0
    // for the boolean. Equal instances have equal getter values, so their hashes match. Example:
    // domain hash h, first selection true and all others null gives 31*(31*(31*(31*(31+h))+1)).
    int result = 1;
    result = 31 * result + (getApplianceDomainId() != null ? getApplianceDomainId().hashCode() : 0);
    result = 31 * result + (getApplianceFamilyId() != null ? getApplianceFamilyId().hashCode() : 0);
    result = 31 * result + (getIsFirstSelection() ? 1 : 0);
    result = 31 * result + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0);
    result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Builds its text from the getters, so null strings print as "null".
    return "ApplianceSelectionFragmentArgs{"
        + "applianceDomainId=" + getApplianceDomainId()
        + ", applianceFamilyId=" + getApplianceFamilyId()
        + ", isFirstSelection=" + getIsFirstSelection()
        + ", userApplianceId=" + getUserApplianceId()
        + ", productId=" + getProductId()
        + "}";
  }

  /**
   * A mutable map of argument values that is either copied from an existing instance or seeded
   * with all five values. Chained setters then change it, and build snapshots it.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters here leave the original unchanged.
     */
    public Builder(ApplianceSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String applianceDomainId, @Nullable String applianceFamilyId,
        boolean isFirstSelection, @Nullable String userApplianceId, @Nullable String productId) {
      // Only the domain id is checked for null; the other strings may be null.
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceDomainId", applianceDomainId);
      this.arguments.put("applianceFamilyId", applianceFamilyId);
      this.arguments.put("isFirstSelection", isFirstSelection);
      this.arguments.put("userApplianceId", userApplianceId);
      this.arguments.put("productId", productId);
    }

    @NonNull
    public ApplianceSelectionFragmentArgs build() {
      ApplianceSelectionFragmentArgs result = new ApplianceSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setApplianceDomainId(@NonNull String applianceDomainId) {
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceDomainId", applianceDomainId);
      return this;
    }

    @NonNull
    public Builder setApplianceFamilyId(@Nullable String applianceFamilyId) {
      this.arguments.put("applianceFamilyId", applianceFamilyId);
      return this;
    }

    @NonNull
    public Builder setIsFirstSelection(boolean isFirstSelection) {
      this.arguments.put("isFirstSelection", isFirstSelection);
      return this;
    }

    @NonNull
    public Builder setUserApplianceId(@Nullable String userApplianceId) {
      this.arguments.put("userApplianceId", userApplianceId);
      return this;
    }

    @NonNull
    public Builder setProductId(@Nullable String productId) {
      this.arguments.put("productId", productId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getApplianceDomainId() {
      return (String) arguments.get("applianceDomainId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getApplianceFamilyId() {
      return (String) arguments.get("applianceFamilyId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSelection() {
      // Unboxes the stored value. Both constructors leave this key in the map, so the value is
      // present.
      return (boolean) arguments.get("isFirstSelection");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserApplianceId() {
      return (String) arguments.get("userApplianceId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProductId() {
      return (String) arguments.get("productId");
    }
  }
}
