/*
 * Builds the two navigation actions that lead away from the owned appliance screen, one to the
 * appliance detail screen and one to the kitchenware catalogue. Each static factory passes its
 * parameters to an action class that stores them in a HashMap. getActionId names the navigation
 * action resource, and getArguments turns the map into the Bundle the destination receives.
 * equals, hashCode and toString work over the same map, and both hashCodes add the action id as
 * their last term. The two factories take their two id strings in opposite orders, so swapped
 * arguments still compile.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zensavo.aspitefal.R;

import java.util.Arrays;
import java.util.HashMap;

public class OwnedApplianceFragmentDirections {

    /**
     * The parameter order is applianceId, then userApplianceId; only userApplianceId must be
     * non-null.
     */
    public static ActionOwnedApplianceFragmentToApplianceDetailFragment actionOwnedApplianceFragmentToApplianceDetailFragment(
            String applianceId, String userApplianceId, boolean isFirstSelection) {
        return new ActionOwnedApplianceFragmentToApplianceDetailFragment(applianceId, userApplianceId, isFirstSelection);
    }

    /**
     * Here userApplianceId comes first; applianceId must be non-null, and the key array may be
     * null.
     */
    public static ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment actionOwnedApplianceFragmentToKitchenwareCatalogueFragment(
            String userApplianceId, String applianceId, boolean isFinishButtonFirstlyEnabled, boolean isFirstSelection,
            String[] preselectedKitchenwareKeys) {
        return new ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment(userApplianceId, applianceId,
                isFinishButtonFirstlyEnabled, isFirstSelection, preselectedKitchenwareKeys);
    }

    /**
     * Moves to the appliance detail screen; productId stays absent until setProductId is called.
     */
    public static class ActionOwnedApplianceFragmentToApplianceDetailFragment implements NavDirections {
        /**
         * Holds applianceId, userApplianceId and isFirstSelection after construction; productId is
         * added only through setProductId.
         */
        public final HashMap arguments = new HashMap();

        public ActionOwnedApplianceFragmentToApplianceDetailFragment(String applianceId, String userApplianceId, boolean isFirstSelection) {
            // applianceId is stored before userApplianceId is checked, and is itself accepted when
            // null.
            this.arguments.put("applianceId", applianceId);
            if (userApplianceId != null) {
                this.arguments.put("userApplianceId", userApplianceId);
                this.arguments.put("isFirstSelection", Boolean.valueOf(isFirstSelection));
                return;
            }
            throw new IllegalArgumentException("Argument \"userApplianceId\" is marked as non-null but was passed a null value.");
        }

        public final String getApplianceId() {
            // May be null, since the constructor stores applianceId without a check.
            return (String) this.arguments.get("applianceId");
        }

        public final String getProductId() {
            // Returns null both when productId was never set and when it was set to null.
            return (String) this.arguments.get("productId");
        }

        public final String getUserApplianceId() {
            return (String) this.arguments.get("userApplianceId");
        }

        public final ActionOwnedApplianceFragmentToApplianceDetailFragment setProductId(String productId) {
            // Putting null still adds the key, which equals then treats as different from an unset
            // productId. Returns this so the call can chain after the factory.
            this.arguments.put("productId", productId);
            return this;
        }

        public final boolean getIsFirstSelection() {
            // Unboxes a value the constructor always puts, so it is present for any object built
            // that way.
            return ((Boolean) this.arguments.get("isFirstSelection")).booleanValue();
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // Identifies the navigation action by its generated resource id; hashCode mixes the
            // same id in.
            return R.id.action_ownedApplianceFragment_to_applianceDetailFragment;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            // Writes only the keys present in the map, with productId as the exception. productId
            // is always written, as null when setProductId was never called, so the Bundle
            // contains a productId key in every case.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("applianceId")) {
                __result.putString("applianceId", (String) this.arguments.get("applianceId"));
            }
            if (this.arguments.containsKey("userApplianceId")) {
                __result.putString("userApplianceId", (String) this.arguments.get("userApplianceId"));
            }
            if (this.arguments.containsKey("productId")) {
                __result.putString("productId", (String) this.arguments.get("productId"));
            } else {
                __result.putString("productId", null);
            }
            if (this.arguments.containsKey("isFirstSelection")) {
                __result.putBoolean("isFirstSelection", ((Boolean) this.arguments.get("isFirstSelection")).booleanValue());
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this != object) {
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                ActionOwnedApplianceFragmentToApplianceDetailFragment that = (ActionOwnedApplianceFragmentToApplianceDetailFragment) object;
                if (this.arguments.containsKey("applianceId") != that.arguments.containsKey("applianceId")) {
                    return false;
                }
                if (getApplianceId() != null) {
                    if (!getApplianceId().equals(that.getApplianceId())) {
                        return false;
                    }
                } else if (that.getApplianceId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("userApplianceId") != that.arguments.containsKey("userApplianceId")) {
                    return false;
                }
                if (getUserApplianceId() != null) {
                    if (!getUserApplianceId().equals(that.getUserApplianceId())) {
                        return false;
                    }
                } else if (that.getUserApplianceId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
                    return false;
                }
                if (getProductId() != null) {
                    if (!getProductId().equals(that.getProductId())) {
                        return false;
                    }
                } else if (that.getProductId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection") || getIsFirstSelection() != that.getIsFirstSelection()) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Applies the 31-based fold to the four values, then multiplies by 31 and adds the
            // action id. Key presence is not part of it, so the two actions in the equals example
            // share one hash.
            return (((((((((31 * 1) + (getApplianceId() != null ? getApplianceId().hashCode() : 0)) * 31) + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0)) * 31) + (getProductId() != null ? getProductId().hashCode() : 0)) * 31) + (getIsFirstSelection() ? 1 : 0)) * 31) + R.id.action_ownedApplianceFragment_to_applianceDetailFragment;
        }

        @Override
        public final String toString() {
            // Prints the action id ahead of the arguments.
            return "ActionOwnedApplianceFragmentToApplianceDetailFragment(actionId=" + getActionId() + "){applianceId=" + getApplianceId() + ", userApplianceId=" + getUserApplianceId() + ", productId=" + getProductId() + ", isFirstSelection=" + getIsFirstSelection() + "}";
        }
    }

    public static class ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment implements NavDirections {
        /**
         * The constructor fills all seven keys, so for an object built that way each containsKey
         * check in getArguments and equals finds its key.
         */
        public final HashMap arguments = new HashMap();

        public ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment(String userApplianceId, String applianceId, boolean isFinishButtonFirstlyEnabled, boolean isFirstSelection, String[] preselectedKitchenwareKeys) {
            // userApplianceId is stored without a null check, before applianceId is checked.
            this.arguments.put("userApplianceId", userApplianceId);
            if (applianceId != null) {
                this.arguments.put("applianceId", applianceId);
                this.arguments.put("isFinishButtonFirstlyEnabled", Boolean.valueOf(isFinishButtonFirstlyEnabled));
                // Two values are fixed for this action:
                // shouldFinishActivityWhenFinishButtonClicked and isKitchenwareSelection are both
                // true, and the factory takes no parameters for them.
                this.arguments.put("shouldFinishActivityWhenFinishButtonClicked", Boolean.valueOf(true));
                this.arguments.put("isFirstSelection", Boolean.valueOf(isFirstSelection));
                // The array is stored as given, null included, and shared by reference;
                // KitchenwareCatalogueFragmentArgs.fromBundle, by contrast, throws for a null
                // array.
                this.arguments.put("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
                this.arguments.put("isKitchenwareSelection", Boolean.valueOf(true));
                return;
            }
            throw new IllegalArgumentException("Argument \"applianceId\" is marked as non-null but was passed a null value.");
        }

        public final String getUserApplianceId() {
            return (String) this.arguments.get("userApplianceId");
        }

        public final String getApplianceId() {
            return (String) this.arguments.get("applianceId");
        }

        public final boolean getIsFinishButtonFirstlyEnabled() {
            // Present after construction, so this and the other boolean getters throw only if the
            // key is taken out of the public map.
            return ((Boolean) this.arguments.get("isFinishButtonFirstlyEnabled")).booleanValue();
        }

        public final boolean getShouldFinishActivityWhenFinishButtonClicked() {
            return ((Boolean) this.arguments.get("shouldFinishActivityWhenFinishButtonClicked")).booleanValue();
        }

        public final boolean getIsFirstSelection() {
            return ((Boolean) this.arguments.get("isFirstSelection")).booleanValue();
        }

        public final String[] getPreselectedKitchenwareKeys() {
            return (String[]) this.arguments.get("preselectedKitchenwareKeys");
        }

        public final boolean getIsKitchenwareSelection() {
            return ((Boolean) this.arguments.get("isKitchenwareSelection")).booleanValue();
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.action_ownedApplianceFragment_to_kitchenwareCatalogueFragment;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            // Writes each present key by its Bundle type. Unlike the detail action, this one
            // writes nothing for an absent key.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("userApplianceId")) {
                __result.putString("userApplianceId", (String) this.arguments.get("userApplianceId"));
            }
            if (this.arguments.containsKey("applianceId")) {
                __result.putString("applianceId", (String) this.arguments.get("applianceId"));
            }
            if (this.arguments.containsKey("isFinishButtonFirstlyEnabled")) {
                __result.putBoolean("isFinishButtonFirstlyEnabled", ((Boolean) this.arguments.get("isFinishButtonFirstlyEnabled")).booleanValue());
            }
            if (this.arguments.containsKey("shouldFinishActivityWhenFinishButtonClicked")) {
                __result.putBoolean("shouldFinishActivityWhenFinishButtonClicked", ((Boolean) this.arguments.get("shouldFinishActivityWhenFinishButtonClicked")).booleanValue());
            }
            if (this.arguments.containsKey("isFirstSelection")) {
                __result.putBoolean("isFirstSelection", ((Boolean) this.arguments.get("isFirstSelection")).booleanValue());
            }
            if (this.arguments.containsKey("preselectedKitchenwareKeys")) {
                __result.putStringArray("preselectedKitchenwareKeys", (String[]) this.arguments.get("preselectedKitchenwareKeys"));
            }
            if (this.arguments.containsKey("isKitchenwareSelection")) {
                __result.putBoolean("isKitchenwareSelection", ((Boolean) this.arguments.get("isKitchenwareSelection")).booleanValue());
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this != object) {
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment that = (ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment) object;
                if (this.arguments.containsKey("userApplianceId") != that.arguments.containsKey("userApplianceId")) {
                    return false;
                }
                if (getUserApplianceId() != null) {
                    if (!getUserApplianceId().equals(that.getUserApplianceId())) {
                        return false;
                    }
                } else if (that.getUserApplianceId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("applianceId") != that.arguments.containsKey("applianceId")) {
                    return false;
                }
                if (getApplianceId() != null) {
                    if (!getApplianceId().equals(that.getApplianceId())) {
                        return false;
                    }
                } else if (that.getApplianceId() != null) {
                    return false;
                }
                // Booleans are compared by presence and then by value; the getters unbox, so a key
                // absent from both maps would throw here.
                if (this.arguments.containsKey("isFinishButtonFirstlyEnabled") != that.arguments.containsKey("isFinishButtonFirstlyEnabled") || getIsFinishButtonFirstlyEnabled() != that.getIsFinishButtonFirstlyEnabled() || this.arguments.containsKey("shouldFinishActivityWhenFinishButtonClicked") != that.arguments.containsKey("shouldFinishActivityWhenFinishButtonClicked") || getShouldFinishActivityWhenFinishButtonClicked() != that.getShouldFinishActivityWhenFinishButtonClicked() || this.arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection") || getIsFirstSelection() != that.getIsFirstSelection() || this.arguments.containsKey("preselectedKitchenwareKeys") != that.arguments.containsKey("preselectedKitchenwareKeys")) {
                    return false;
                }
                if (getPreselectedKitchenwareKeys() != null) {
                    if (!getPreselectedKitchenwareKeys().equals(that.getPreselectedKitchenwareKeys())) {
                        return false;
                    }
                } else if (that.getPreselectedKitchenwareKeys() != null) {
                    return false;
                }
                if (this.arguments.containsKey("isKitchenwareSelection") != that.arguments.containsKey("isKitchenwareSelection") || getIsKitchenwareSelection() != that.getIsKitchenwareSelection()) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Applies the same fold as KitchenwareCatalogueFragmentArgs.hashCode to the seven
            // values, then one more step that multiplies by 31 and adds the action id.
            return (((((((((((((((31 * 1) + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0)) * 31) + (getApplianceId() != null ? getApplianceId().hashCode() : 0)) * 31) + (getIsFinishButtonFirstlyEnabled() ? 1 : 0)) * 31) + (getShouldFinishActivityWhenFinishButtonClicked() ? 1 : 0)) * 31) + (getIsFirstSelection() ? 1 : 0)) * 31) + Arrays.hashCode(getPreselectedKitchenwareKeys())) * 31) + (getIsKitchenwareSelection() ? 1 : 0)) * 31) + R.id.action_ownedApplianceFragment_to_kitchenwareCatalogueFragment;
        }

        @Override
        public final String toString() {
            // The array prints as its type and identity hash, not its elements.
            return "ActionOwnedApplianceFragmentToKitchenwareCatalogueFragment(actionId=" + getActionId() + "){userApplianceId=" + getUserApplianceId() + ", applianceId=" + getApplianceId() + ", isFinishButtonFirstlyEnabled=" + getIsFinishButtonFirstlyEnabled() + ", shouldFinishActivityWhenFinishButtonClicked=" + getShouldFinishActivityWhenFinishButtonClicked() + ", isFirstSelection=" + getIsFirstSelection() + ", preselectedKitchenwareKeys=" + getPreselectedKitchenwareKeys() + ", isKitchenwareSelection=" + getIsKitchenwareSelection() + "}";
        }
    }
}
