/*
 * Holds the summary screen's navigation arguments, selectedAppliances and lastApplianceId, in one
 * HashMap keyed by name. The no-argument constructor leaves the map empty, and fromBundle fills
 * it: it demands both keys, copies the Parcelable array into a SummaryAppliance array and rejects
 * a null array, while lastApplianceId may be null. The getters, equals, hashCode and toString read
 * back from that map.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance;

import java.util.Arrays;
import java.util.HashMap;

public class ApplianceSelectionV3SummaryFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The Builder declares no members, so instances come from fromBundle or the default
     * constructor.
     */
    public static final class Builder {
    }

    @NonNull
    public static ApplianceSelectionV3SummaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ApplianceSelectionV3SummaryFragmentArgs __result = new ApplianceSelectionV3SummaryFragmentArgs();
        bundle.setClassLoader(ApplianceSelectionV3SummaryFragmentArgs.class.getClassLoader());
        // Checks run in order, so a missing selectedAppliances key is reported before anything
        // about lastApplianceId.
        if (bundle.containsKey("selectedAppliances")) {
            SummaryAppliance[] selectedAppliances;
            // getParcelableArray returns a Parcelable[], not a SummaryAppliance[], so the elements
            // are copied into an array of the right type; System.arraycopy throws
            // ArrayStoreException if any element is not a SummaryAppliance.
            Parcelable[] __array = bundle.getParcelableArray("selectedAppliances");
            if (__array != null) {
                selectedAppliances = new SummaryAppliance[__array.length];
                System.arraycopy(__array, 0, selectedAppliances, 0, __array.length);
            } else {
                selectedAppliances = null;
            }
            if (selectedAppliances != null) {
                __result.arguments.put("selectedAppliances", selectedAppliances);
                // Unlike selectedAppliances, lastApplianceId only needs its key present; a null
                // value is stored as is.
                if (bundle.containsKey("lastApplianceId")) {
                    __result.arguments.put("lastApplianceId", bundle.getString("lastApplianceId"));
                    return __result;
                }
                throw new IllegalArgumentException("Required argument \"lastApplianceId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"selectedAppliances\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"selectedAppliances\" is missing and does not have an android:defaultValue");
    }

    public final String getLastApplianceId() {
        return (String) this.arguments.get("lastApplianceId");
    }

    /**
     * Returns the stored array itself, so changes to its elements are visible through this args
     * object.
     */
    public final SummaryAppliance[] getSelectedAppliances() {
        return (SummaryAppliance[]) this.arguments.get("selectedAppliances");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ApplianceSelectionV3SummaryFragmentArgs that = (ApplianceSelectionV3SummaryFragmentArgs) object;
        if (this.arguments.containsKey("selectedAppliances") != that.arguments.containsKey("selectedAppliances")) {
            return false;
        }
        if (getSelectedAppliances() != null) {
            if (!getSelectedAppliances().equals(that.getSelectedAppliances())) {
                return false;
            }
        } else if (that.getSelectedAppliances() != null) {
            return false;
        }
        if (this.arguments.containsKey("lastApplianceId") != that.arguments.containsKey("lastApplianceId")) {
            return false;
        }
        if (getLastApplianceId() != null) {
            if (!getLastApplianceId().equals(that.getLastApplianceId())) {
                return false;
            }
        } else if (that.getLastApplianceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the elements and gives 0 for a null array; with no array and a
        // null id the result is (31+0)*31+0 = 961.
        return (((31 * 1) + Arrays.hashCode(getSelectedAppliances())) * 31) + (getLastApplianceId() != null ? getLastApplianceId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplianceSelectionV3SummaryFragmentArgs{selectedAppliances=" + getSelectedAppliances() + ", lastApplianceId=" + getLastApplianceId() + "}";
    }
}
