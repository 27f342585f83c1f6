/*
 * Holds the detail screen's navigation arguments in one HashMap keyed by name: userApplianceId,
 * forceDelete and isList. fromBundle reads them from a Bundle, filling false for either absent
 * flag and rejecting a missing or null userApplianceId. toBundle writes back the id and only those
 * flags whose keys are in the map. The Builder fills the map from code, and the typed getters,
 * equals, hashCode and toString all read through the same map.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ApplianceSelectionV3ApplianceDetailFragmentArgs implements NavArgs {
    /**
     * Every method here reads this map, and a key's presence, not just its value, takes part in
     * equals and in which flags toBundle writes.
     */
    public final HashMap arguments = new HashMap();

    public static final class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * The Builder requires the id at construction and stores it as given, even when it is
         * null.
         */
        public Builder(String userApplianceId) {
            this.arguments.put("userApplianceId", userApplianceId);
        }

        @NonNull
        public Builder setForceDelete(boolean forceDelete) {
            this.arguments.put("forceDelete", forceDelete);
            return this;
        }

        @NonNull
        public ApplianceSelectionV3ApplianceDetailFragmentArgs build() {
            // build copies the Builder's entries into a new instance's own map, so later
            // setForceDelete calls on the Builder do not change an args object already built.
            return new ApplianceSelectionV3ApplianceDetailFragmentArgs(arguments);
        }
    }

    public ApplianceSelectionV3ApplianceDetailFragmentArgs() {
    }

    public ApplianceSelectionV3ApplianceDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ApplianceSelectionV3ApplianceDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ApplianceSelectionV3ApplianceDetailFragmentArgs __result = new ApplianceSelectionV3ApplianceDetailFragmentArgs();
        // Setting the class loader lets the Bundle resolve this module's classes when it unparcels
        // values.
        bundle.setClassLoader(ApplianceSelectionV3ApplianceDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userApplianceId")) {
            String userApplianceId = bundle.getString("userApplianceId");
            if (userApplianceId != null) {
                __result.arguments.put("userApplianceId", userApplianceId);
                // Once the id is valid, both flags are always put into the result, defaulting to
                // false, so isForceDelete and isList can unbox them.
                if (bundle.containsKey("forceDelete")) {
                    __result.arguments.put("forceDelete", Boolean.valueOf(bundle.getBoolean("forceDelete")));
                } else {
                    __result.arguments.put("forceDelete", Boolean.valueOf(false));
                }
                if (bundle.containsKey("isList")) {
                    __result.arguments.put("isList", Boolean.valueOf(bundle.getBoolean("isList")));
                } else {
                    __result.arguments.put("isList", Boolean.valueOf(false));
                }
                return __result;
            }
            throw new IllegalArgumentException("Argument \"userApplianceId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"userApplianceId\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The id is always written, but each flag only when its key exists in the map, so an
        // object without an isList entry produces a Bundle without it.
        bundle.putString("userApplianceId", getUserApplianceId());
        if (arguments.containsKey("forceDelete")) {
            bundle.putBoolean("forceDelete", isForceDelete());
        }
        if (arguments.containsKey("isList")) {
            bundle.putBoolean("isList", isList());
        }
        return bundle;
    }

    /**
     * Unboxes the stored Boolean, so the key must be present; a missing key throws
     * NullPointerException, and equals, hashCode and toString call this too.
     */
    public final boolean isForceDelete() {
        return ((Boolean) this.arguments.get("forceDelete")).booleanValue();
    }

    public final boolean isList() {
        return ((Boolean) this.arguments.get("isList")).booleanValue();
    }

    public final String getUserApplianceId() {
        return (String) this.arguments.get("userApplianceId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ApplianceSelectionV3ApplianceDetailFragmentArgs that = (ApplianceSelectionV3ApplianceDetailFragmentArgs) object;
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
        if (this.arguments.containsKey("forceDelete") != that.arguments.containsKey("forceDelete")) {
            return false;
        }
        if (isForceDelete() != that.isForceDelete()) {
            return false;
        }
        if (this.arguments.containsKey("isList") != that.arguments.containsKey("isList")) {
            return false;
        }
        if (isList() != that.isList()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null id with forceDelete true and isList false gives ((31+0)*31+1)*31+0 =
        // 29822.
        return (((((31 * 1) + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0)) * 31) + (isForceDelete() ? 1 : 0)) * 31) + (isList() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ApplianceSelectionV3ApplianceDetailFragmentArgs{userApplianceId=" + getUserApplianceId() + ", forceDelete=" + isForceDelete() + ", isList=" + isList() + "}";
    }
}
