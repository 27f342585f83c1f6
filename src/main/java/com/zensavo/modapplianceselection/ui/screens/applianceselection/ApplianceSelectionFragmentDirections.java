/*
 * Defines the single navigation action out of the appliance selection screen, which leads to the
 * owned appliance screen. It is a NavDirections object that pairs the action's resource id with
 * one boolean argument. The static factory creates it, the setter can replace the flag, and
 * getArguments packs the flag into a Bundle for the navigation controller.
 */
package com.zensavo.modapplianceselection.ui.screens.applianceselection;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zensavo.aspitefal.R;

import java.util.HashMap;

public class ApplianceSelectionFragmentDirections {
  /**
   * Holds only the static factory and is never instantiated.
   */
  private ApplianceSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionApplianceSelectionFragmentToOwnedApplianceFragment actionApplianceSelectionFragmentToOwnedApplianceFragment(
      boolean isFirstSelection) {
    return new ActionApplianceSelectionFragmentToOwnedApplianceFragment(isFirstSelection);
  }

  public static class ActionApplianceSelectionFragmentToOwnedApplianceFragment implements NavDirections {
    /**
     * Always holds the isFirstSelection key, because the only constructor stores it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionApplianceSelectionFragmentToOwnedApplianceFragment(boolean isFirstSelection) {
      this.arguments.put("isFirstSelection", isFirstSelection);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionApplianceSelectionFragmentToOwnedApplianceFragment setIsFirstSelection(
        boolean isFirstSelection) {
      this.arguments.put("isFirstSelection", isFirstSelection);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so callers that change it do not affect this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFirstSelection")) {
        boolean isFirstSelection = (boolean) arguments.get("isFirstSelection");
        __result.putBoolean("isFirstSelection", isFirstSelection);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation action's resource id. The navigation controller reads it to choose the
      // destination.
      return R.id.action_applianceSelectionFragment_to_ownedApplianceFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSelection() {
      return (boolean) arguments.get("isFirstSelection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionApplianceSelectionFragmentToOwnedApplianceFragment that = (ActionApplianceSelectionFragmentToOwnedApplianceFragment) object;
      if (arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection")) {
        return false;
      }
      if (getIsFirstSelection() != that.getIsFirstSelection()) {
        return false;
      }
      // Also compares action ids, on top of the argument value.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: a true flag gives 31*1+1 = 32, and then 31*32 + actionId = 992 + actionId.
      int result = 1;
      result = 31 * result + (getIsFirstSelection() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionApplianceSelectionFragmentToOwnedApplianceFragment(actionId=" + getActionId() + "){"
          + "isFirstSelection=" + getIsFirstSelection()
          + "}";
    }
  }
}
