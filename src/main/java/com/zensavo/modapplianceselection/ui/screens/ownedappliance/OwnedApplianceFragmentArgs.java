/*
 * Carries the owned appliance screen's single navigation argument, isFirstSelection, in a HashMap.
 * fromBundle fills the map: it requires the key and copies its boolean in. The getter, equals,
 * hashCode and toString all read that one entry, and the Builder has no members.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnedApplianceFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static final class Builder {
    }

    public OwnedApplianceFragmentArgs() {
    }

    @NonNull
    public static OwnedApplianceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OwnedApplianceFragmentArgs __result = new OwnedApplianceFragmentArgs();
        bundle.setClassLoader(OwnedApplianceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isFirstSelection")) {
            __result.arguments.put("isFirstSelection", Boolean.valueOf(bundle.getBoolean("isFirstSelection")));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"isFirstSelection\" is missing and does not have an android:defaultValue");
    }

    public final boolean getIsFirstSelection() {
        // Throws NullPointerException on an instance from the no-argument constructor, whose map
        // is empty.
        return ((Boolean) this.arguments.get("isFirstSelection")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OwnedApplianceFragmentArgs that = (OwnedApplianceFragmentArgs) object;
            if (this.arguments.containsKey("isFirstSelection") != that.arguments.containsKey("isFirstSelection") || getIsFirstSelection() != that.getIsFirstSelection()) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 32 for true and 31 for false.
        return (31 * 1) + (getIsFirstSelection() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OwnedApplianceFragmentArgs{isFirstSelection=" + getIsFirstSelection() + "}";
    }
}
