/*
 * Carries the navigation arguments of the family selection screen in a string-keyed map and
 * converts them to and from an Android Bundle. fromBundle reads and checks a received Bundle, the
 * Builder assembles a new set in code, and toBundle writes the map back, so all three paths must
 * share the same key strings. Getters cast stored objects back to their types. equals and hashCode
 * are computed from those getters, so equal values give equal instances however they were created.
 */
package com.zensavo.modapplianceselection.ui.screens.familyselection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FamilySelectionFragmentArgs implements NavArgs {
  /**
   * Holds each of the four arguments under its own name. The map uses raw types, so reads cast and
   * the boolean is stored boxed.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map after its checks.
   */
  private FamilySelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FamilySelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so the built instance is not affected by later builder setters.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FamilySelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FamilySelectionFragmentArgs __result = new FamilySelectionFragmentArgs();
    // Set before any read so that values unpacked from a parcelled bundle resolve against this
    // app's classes.
    bundle.setClassLoader(FamilySelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("applianceDomainId")) {
      String applianceDomainId;
      applianceDomainId = bundle.getString("applianceDomainId");
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("applianceDomainId", applianceDomainId);
    } else {
      throw new IllegalArgumentException("Required argument \"applianceDomainId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFirstSelection")) {
      boolean isFirstSelection;
      // getBoolean gives false when the stored value is not a boolean, so only the key's presence
      // is checked.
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
    // Non-null for instances from fromBundle or Builder, because both reject a null domain id.
    return (String) arguments.get("applianceDomainId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstSelection() {
    // Unboxes the stored Boolean. Every creation path stores this key, so the value is present.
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
    // Writes each present key, including null strings. Feeding the result back to fromBundle
    // passes every presence check and yields an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("applianceDomainId")) {
      String applianceDomainId = (String) arguments.get("applianceDomainId");
      __result.putString("applianceDomainId", applianceDomainId);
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
    FamilySelectionFragmentArgs that = (FamilySelectionFragmentArgs) object;
    if (arguments.containsKey("applianceDomainId") != that.arguments.containsKey("applianceDomainId")) {
      return false;
    }
    if (getApplianceDomainId() != null ? !getApplianceDomainId().equals(that.getApplianceDomainId()) : that.getApplianceDomainId() != null) {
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
    // Combines the four values with multiplier 31, using 0 for null and 1 or 0 for the flag.
    // Example: domain hash h, flag false and both ids null gives 31*(31*(31*(31+h))).
    int result = 1;
    result = 31 * result + (getApplianceDomainId() != null ? getApplianceDomainId().hashCode() : 0);
    result = 31 * result + (getIsFirstSelection() ? 1 : 0);
    result = 31 * result + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0);
    result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FamilySelectionFragmentArgs{"
        + "applianceDomainId=" + getApplianceDomainId()
        + ", isFirstSelection=" + getIsFirstSelection()
        + ", userApplianceId=" + getUserApplianceId()
        + ", productId=" + getProductId()
        + "}";
  }

  /**
   * A mutable map that starts as a copy of an existing instance or with all four values, is
   * changed by chained setters, and is snapshotted by build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FamilySelectionFragmentArgs original) {
      // Copies the original's map, so later setters do not alter the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String applianceDomainId, boolean isFirstSelection,
        @Nullable String userApplianceId, @Nullable String productId) {
      // Rejects only a null domain id; the remaining strings are accepted as null.
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceDomainId", applianceDomainId);
      this.arguments.put("isFirstSelection", isFirstSelection);
      this.arguments.put("userApplianceId", userApplianceId);
      this.arguments.put("productId", productId);
    }

    @NonNull
    public FamilySelectionFragmentArgs build() {
      // Each call creates an independent instance with its own copy of the current map.
      FamilySelectionFragmentArgs result = new FamilySelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setApplianceDomainId(@NonNull String applianceDomainId) {
      // Applies the same null rule as the constructor.
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceDomainId", applianceDomainId);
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
    public boolean getIsFirstSelection() {
      // Unboxes the stored value. Both constructors put this key, so it is present.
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
