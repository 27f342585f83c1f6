/*
 * Builds the navigation action that leads from the family selection screen to the appliance
 * selection screen. The static factory hands five values to a private constructor, which stores
 * them in a map keyed by argument name. Setters overwrite single entries and return the same
 * object, so calls can be chained. getArguments copies the map into a Bundle under the same keys,
 * and getActionId names the graph action to follow. equals, hashCode and toString all read the
 * stored values through the getters, together with the action id.
 */
package com.zensavo.modapplianceselection.ui.screens.familyselection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zensavo.aspitefal.R;

import java.util.HashMap;

/**
 * Only a holder for the static factory: the private constructor below keeps it from being
 * instantiated.
 */
public class FamilySelectionFragmentDirections {
  private FamilySelectionFragmentDirections() {
  }

  /**
   * This is the only way to obtain the action object, because its constructor is private. Only
   * applianceDomainId must be non-null; the three id strings may be null.
   */
  public static ActionFamilySelectionFragmentToApplianceSelectionFragment actionFamilySelectionFragmentToApplianceSelectionFragment(
      @NonNull String applianceDomainId, @Nullable String applianceFamilyId,
      boolean isFirstSelection, @Nullable String userApplianceId, @Nullable String productId) {
    return new ActionFamilySelectionFragmentToApplianceSelectionFragment(applianceDomainId, applianceFamilyId, isFirstSelection, userApplianceId, productId);
  }

  public static class ActionFamilySelectionFragmentToApplianceSelectionFragment implements NavDirections {
    /**
     * The key strings here must match those used in getArguments and the getters. A mistyped key
     * would make its getter return null. The constructor puts all five keys, so every containsKey
     * check in getArguments is true for objects built through the factory.
     */
    private final HashMap arguments = new HashMap();

    private ActionFamilySelectionFragmentToApplianceSelectionFragment(
        @NonNull String applianceDomainId, @Nullable String applianceFamilyId,
        boolean isFirstSelection, @Nullable String userApplianceId, @Nullable String productId) {
      // The @NonNull annotation does not stop a null at runtime, so this check does. It throws
      // before anything is stored in the map.
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceDomainId", applianceDomainId);
      this.arguments.put("applianceFamilyId", applianceFamilyId);
      // The boolean is stored boxed. Because this constructor always stores it,
      // getIsFirstSelection can unbox it without hitting a null.
      this.arguments.put("isFirstSelection", isFirstSelection);
      this.arguments.put("userApplianceId", userApplianceId);
      this.arguments.put("productId", productId);
    }

    @NonNull
    public ActionFamilySelectionFragmentToApplianceSelectionFragment setApplianceDomainId(
        @NonNull String applianceDomainId) {
      // On failure the exception is thrown before the put, so the previous domain id stays in
      // place.
      if (applianceDomainId == null) {
        throw new IllegalArgumentException("Argument \"applianceDomainId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceDomainId", applianceDomainId);
      return this;
    }

    @NonNull
    public ActionFamilySelectionFragmentToApplianceSelectionFragment setApplianceFamilyId(
        @Nullable String applianceFamilyId) {
      // Storing null keeps the key present, so getArguments still writes this key to the Bundle
      // with a null value.
      this.arguments.put("applianceFamilyId", applianceFamilyId);
      return this;
    }

    @NonNull
    public ActionFamilySelectionFragmentToApplianceSelectionFragment setIsFirstSelection(
        boolean isFirstSelection) {
      this.arguments.put("isFirstSelection", isFirstSelection);
      return this;
    }

    @NonNull
    public ActionFamilySelectionFragmentToApplianceSelectionFragment setUserApplianceId(
        @Nullable String userApplianceId) {
      this.arguments.put("userApplianceId", userApplianceId);
      return this;
    }

    @NonNull
    public ActionFamilySelectionFragmentToApplianceSelectionFragment setProductId(
        @Nullable String productId) {
      this.arguments.put("productId", productId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each value is written with the Bundle method for its type: putString for the four strings,
      // which accepts null, and putBoolean for the flag. The receiving screen must read them under
      // these same keys.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("applianceDomainId")) {
        String applianceDomainId = (String) arguments.get("applianceDomainId");
        __outBundle.putString("applianceDomainId", applianceDomainId);
      }
      if (arguments.containsKey("applianceFamilyId")) {
        String applianceFamilyId = (String) arguments.get("applianceFamilyId");
        __outBundle.putString("applianceFamilyId", applianceFamilyId);
      }
      if (arguments.containsKey("isFirstSelection")) {
        boolean isFirstSelection = (boolean) arguments.get("isFirstSelection");
        __outBundle.putBoolean("isFirstSelection", isFirstSelection);
      }
      if (arguments.containsKey("userApplianceId")) {
        String userApplianceId = (String) arguments.get("userApplianceId");
        __outBundle.putString("userApplianceId", userApplianceId);
      }
      if (arguments.containsKey("productId")) {
        String productId = (String) arguments.get("productId");
        __outBundle.putString("productId", productId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Points at the action id in the navigation graph resource. The action's destination there
      // must declare arguments with these names.
      return R.id.action_familySelectionFragment_to_applianceSelectionFragment;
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
      // The unboxing cast is safe only because the constructor always stores this key as a
      // non-null Boolean.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFamilySelectionFragmentToApplianceSelectionFragment that = (ActionFamilySelectionFragmentToApplianceSelectionFragment) object;
      // For each argument, the key's presence is compared first and then its value, where two
      // nulls count as equal. The action id check at the end is the same for every instance of
      // this class.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each field folds into the result as 31 times the running value plus the field's hash. A
      // null string adds 0, and the flag adds 1 for true or 0 for false. Objects equal under
      // equals therefore get equal hashes.
      result = 31 * result + (getApplianceDomainId() != null ? getApplianceDomainId().hashCode() : 0);
      result = 31 * result + (getApplianceFamilyId() != null ? getApplianceFamilyId().hashCode() : 0);
      result = 31 * result + (getIsFirstSelection() ? 1 : 0);
      result = 31 * result + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0);
      result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every value through the getters, so a null shows as the text null.
      return "ActionFamilySelectionFragmentToApplianceSelectionFragment(actionId=" + getActionId() + "){"
          + "applianceDomainId=" + getApplianceDomainId()
          + ", applianceFamilyId=" + getApplianceFamilyId()
          + ", isFirstSelection=" + getIsFirstSelection()
          + ", userApplianceId=" + getUserApplianceId()
          + ", productId=" + getProductId()
          + "}";
    }
  }
}
