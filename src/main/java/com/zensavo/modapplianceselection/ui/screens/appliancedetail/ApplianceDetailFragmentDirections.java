/*
 * Packages the arguments for the navigation action
 * action_applianceDetailFragment_to_kitchenwareCatalogueFragment. Its nested NavDirections class
 * takes five caller values, adds two fixed flags and keeps all seven in a map. getArguments copies
 * them into a fresh Bundle on each call, and getActionId names the action for the navigation
 * controller. equals, hashCode and toString read the same seven values, but each treats the key
 * array in its own way.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensavo.aspitefal.R;

import java.util.Arrays;
import java.util.HashMap;

public class ApplianceDetailFragmentDirections {
  public static class ActionApplianceDetailFragmentToKitchenwareCatalogueFragment implements NavDirections {
    /**
     * Raw-typed map from argument name to value. The constructor writes all seven keys, so every
     * containsKey check in getArguments passes for an instance it built.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionApplianceDetailFragmentToKitchenwareCatalogueFragment(
        String userApplianceId, @NonNull String applianceId,
        boolean isFinishButtonFirstlyEnabled, boolean isFirstSelection,
        String[] preselectedKitchenwareKeys) {
      // userApplianceId may be null and is stored as given; only applianceId is checked for null.
      this.arguments.put("userApplianceId", userApplianceId);
      if (applianceId == null) {
        throw new IllegalArgumentException("Argument \"applianceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applianceId", applianceId);
      this.arguments.put("isFinishButtonFirstlyEnabled", isFinishButtonFirstlyEnabled);
      // shouldFinishActivityWhenFinishButtonClicked is always false and isKitchenwareSelection is
      // always true for this action; callers cannot set either.
      this.arguments.put("shouldFinishActivityWhenFinishButtonClicked", Boolean.FALSE);
      this.arguments.put("isFirstSelection", isFirstSelection);
      // The array is stored by reference, not copied, and null is allowed. Changes made to the
      // caller's array before getArguments runs reach the Bundle and also alter hashCode.
      this.arguments.put("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
      this.arguments.put("isKitchenwareSelection", Boolean.TRUE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not touch this object's map. Each
      // value goes in with the put method for its type, and the receiving side must read it back
      // with the same key and type.
      Bundle __result = new Bundle();
      if (arguments.containsKey("userApplianceId")) {
        String userApplianceId = (String) arguments.get("userApplianceId");
        __result.putString("userApplianceId", userApplianceId);
      }
      if (arguments.containsKey("applianceId")) {
        String applianceId = (String) arguments.get("applianceId");
        __result.putString("applianceId", applianceId);
      }
      if (arguments.containsKey("isFinishButtonFirstlyEnabled")) {
        // The cast unboxes the Boolean that autoboxing produced in the constructor.
        boolean isFinishButtonFirstlyEnabled = (boolean) arguments.get("isFinishButtonFirstlyEnabled");
        __result.putBoolean("isFinishButtonFirstlyEnabled", isFinishButtonFirstlyEnabled);
      }
      if (arguments.containsKey("shouldFinishActivityWhenFinishButtonClicked")) {
        boolean shouldFinishActivityWhenFinishButtonClicked = (boolean) arguments.get("shouldFinishActivityWhenFinishButtonClicked");
        __result.putBoolean("shouldFinishActivityWhenFinishButtonClicked", shouldFinishActivityWhenFinishButtonClicked);
      }
      if (arguments.containsKey("isFirstSelection")) {
        boolean isFirstSelection = (boolean) arguments.get("isFirstSelection");
        __result.putBoolean("isFirstSelection", isFirstSelection);
      }
      if (arguments.containsKey("preselectedKitchenwareKeys")) {
        String[] preselectedKitchenwareKeys = (String[]) arguments.get("preselectedKitchenwareKeys");
        __result.putStringArray("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
      }
      if (arguments.containsKey("isKitchenwareSelection")) {
        boolean isKitchenwareSelection = (boolean) arguments.get("isKitchenwareSelection");
        __result.putBoolean("isKitchenwareSelection", isKitchenwareSelection);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // Navigation finds the action in the graph by this id and hands it the Bundle from
      // getArguments.
      return R.id.action_applianceDetailFragment_to_kitchenwareCatalogueFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getUserApplianceId() {
      return (String) arguments.get("userApplianceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getApplianceId() {
      return (String) arguments.get("applianceId");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsFinishButtonFirstlyEnabled() {
      return (boolean) arguments.get("isFinishButtonFirstlyEnabled");
    }

    @SuppressWarnings("unchecked")
    public final boolean getShouldFinishActivityWhenFinishButtonClicked() {
      return (boolean) arguments.get("shouldFinishActivityWhenFinishButtonClicked");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsFirstSelection() {
      return (boolean) arguments.get("isFirstSelection");
    }

    @SuppressWarnings("unchecked")
    public final String[] getPreselectedKitchenwareKeys() {
      // Returns the stored array itself, so writes through it change this object's arguments.
      return (String[]) arguments.get("preselectedKitchenwareKeys");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsKitchenwareSelection() {
      return (boolean) arguments.get("isKitchenwareSelection");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionApplianceDetailFragmentToKitchenwareCatalogueFragment that = (ActionApplianceDetailFragmentToKitchenwareCatalogueFragment) object;
      if (arguments.containsKey("userApplianceId") != that.arguments.containsKey("userApplianceId")) {
        return false;
      }
      if (getUserApplianceId() != null ? !getUserApplianceId().equals(that.getUserApplianceId()) : that.getUserApplianceId() != null) {
        return false;
      }
      if (arguments.containsKey("applianceId") != that.arguments.containsKey("applianceId")) {
        return false;
      }
      if (getApplianceId() != null ? !getApplianceId().equals(that.getApplianceId()) : that.getApplianceId() != null) {
        return false;
      }
      if (arguments.containsKey("isFinishButtonFirstlyEnabled") != that.arguments.containsKey("isFinishButtonFirstlyEnabled")) {
        return false;
      }
      if (getIsFinishButtonFirstlyEnabled() != that.getIsFinishButtonFirstlyEnabled()) {
        return false;
      }
      if (arguments.containsKey("shouldFinishActivityWhenFinishButtonClicked") != that.arguments.containsKey("shouldFinishActivityWhenFinishButtonClicked")) {
        return false;
      }
      if (getShouldFinishActivityWhenFinishButtonClicked() != that.getShouldFinishActivityWhenFinishButtonClicked()) {
        return false;
      }
      if (arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection")) {
        return false;
      }
      if (getIsFirstSelection() != that.getIsFirstSelection()) {
        return false;
      }
      if (arguments.containsKey("preselectedKitchenwareKeys") != that.arguments.containsKey("preselectedKitchenwareKeys")) {
        return false;
      }
      // Arrays inherit identity equals. Two directions whose key arrays hold the same strings in
      // separate arrays therefore compare unequal; only the same instance, or null on both sides,
      // matches.
      if (getPreselectedKitchenwareKeys() != null ? !getPreselectedKitchenwareKeys().equals(that.getPreselectedKitchenwareKeys()) : that.getPreselectedKitchenwareKeys() != null) {
        return false;
      }
      if (arguments.containsKey("isKitchenwareSelection") != that.arguments.containsKey("isKitchenwareSelection")) {
        return false;
      }
      if (getIsKitchenwareSelection() != that.getIsKitchenwareSelection()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Folds the seven values in equals order, multiplying by 31 at each step. Booleans add 1 or
      // 0 and null strings add 0. Arrays.hashCode hashes the key array by content and gives 0 for
      // null. Because equal instances share the same array, they always get the same hash.
      // Example: a null userApplianceId leaves 31 * 1 + 0 = 31 after the first step.
      int result = 1;
      result = 31 * result + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0);
      result = 31 * result + (getApplianceId() != null ? getApplianceId().hashCode() : 0);
      result = 31 * result + (getIsFinishButtonFirstlyEnabled() ? 1 : 0);
      result = 31 * result + (getShouldFinishActivityWhenFinishButtonClicked() ? 1 : 0);
      result = 31 * result + (getIsFirstSelection() ? 1 : 0);
      result = 31 * result + Arrays.hashCode(getPreselectedKitchenwareKeys());
      result = 31 * result + (getIsKitchenwareSelection() ? 1 : 0);
      // The constant is the same for every instance, so it shifts all hashes equally and does not
      // change which instances collide.
      result = 31 * result + 2131296321;
      return result;
    }

    @Override
    public final String toString() {
      // The key array is concatenated as an array object, so it prints its type and identity hash
      // code rather than its elements.
      return "ActionApplianceDetailFragmentToKitchenwareCatalogueFragment(actionId=2131296321){"
          + "userApplianceId=" + getUserApplianceId()
          + ", applianceId=" + getApplianceId()
          + ", isFinishButtonFirstlyEnabled=" + getIsFinishButtonFirstlyEnabled()
          + ", shouldFinishActivityWhenFinishButtonClicked=" + getShouldFinishActivityWhenFinishButtonClicked()
          + ", isFirstSelection=" + getIsFirstSelection()
          + ", preselectedKitchenwareKeys=" + getPreselectedKitchenwareKeys()
          + ", isKitchenwareSelection=" + getIsKitchenwareSelection()
          + "}";
    }
  }
}
