/*
 * Turns a navigation Bundle into a typed holder for three screen arguments: fromBundle checks each
 * required entry and puts it into one shared map, and the getters read it back with a cast. The
 * map is the only state, so equals, hashCode and toString all go through the getters. An instance
 * made with the no-argument constructor starts with an empty map, and each getter returns null
 * until entries are put.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel;

import java.util.Arrays;
import java.util.HashMap;

public class ApplianceSelectionV4ApplianceFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, holding an ApplianceSelectionModel array under dataList and
     * Strings under the other two keys; it is public and mutable, so later puts change what the
     * getters, equals and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ApplianceSelectionV4ApplianceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ApplianceSelectionV4ApplianceFragmentArgs __result = new ApplianceSelectionV4ApplianceFragmentArgs();
        // The class loader is set before any read so the Parcelable elements of dataList, which
        // are app classes, can be unmarshalled; the platform loader may not find
        // ApplianceSelectionModel.
        bundle.setClassLoader(ApplianceSelectionV4ApplianceFragmentArgs.class.getClassLoader());
        // Each of the three keys is required: a missing key throws IllegalArgumentException, since
        // there is no default to fall back on.
        if (bundle.containsKey("dataList")) {
            ApplianceSelectionModel[] dataList;
            Parcelable[] __array = bundle.getParcelableArray("dataList");
            if (__array != null) {
                dataList = new ApplianceSelectionModel[__array.length];
                // System.arraycopy checks each element's runtime type as it stores it into the
                // ApplianceSelectionModel array, so a Parcelable of any other class throws
                // ArrayStoreException.
                System.arraycopy(__array, 0, dataList, 0, __array.length);
            } else {
                dataList = null;
            }
            // Only a null array is rejected; a present key holding an empty array passes and
            // yields a zero-length dataList.
            if (dataList == null) {
                throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dataList", dataList);
        } else {
            throw new IllegalArgumentException("Required argument \"dataList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userNickname")) {
            String userNickname;
            // Unlike the other two arguments, a present userNickname key holding null is accepted
            // and stored as null.
            userNickname = bundle.getString("userNickname");
            __result.arguments.put("userNickname", userNickname);
        } else {
            throw new IllegalArgumentException("Required argument \"userNickname\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentDomainKey")) {
            String currentDomainKey;
            currentDomainKey = bundle.getString("currentDomainKey");
            if (currentDomainKey == null) {
                throw new IllegalArgumentException("Argument \"currentDomainKey\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentDomainKey", currentDomainKey);
        } else {
            throw new IllegalArgumentException("Required argument \"currentDomainKey\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getCurrentDomainKey() {
        // Returns null when the key is absent, such as on an instance not built by fromBundle; a
        // value of the wrong type in the map throws ClassCastException.
        return (String) arguments.get("currentDomainKey");
    }

    @SuppressWarnings("unchecked")
    public final ApplianceSelectionModel[] getDataList() {
        return (ApplianceSelectionModel[]) arguments.get("dataList");
    }

    @SuppressWarnings("unchecked")
    public final String getUserNickname() {
        return (String) arguments.get("userNickname");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ApplianceSelectionV4ApplianceFragmentArgs that = (ApplianceSelectionV4ApplianceFragmentArgs) object;
        // Each argument is compared in two steps: both maps must agree on whether the key exists,
        // and then the values must match, with null equal only to null.
        if (arguments.containsKey("dataList") != that.arguments.containsKey("dataList")) {
            return false;
        }
        if (getDataList() != null ? !getDataList().equals(that.getDataList()) : that.getDataList() != null) {
            return false;
        }
        if (arguments.containsKey("userNickname") != that.arguments.containsKey("userNickname")) {
            return false;
        }
        if (getUserNickname() != null ? !getUserNickname().equals(that.getUserNickname()) : that.getUserNickname() != null) {
            return false;
        }
        if (arguments.containsKey("currentDomainKey") != that.arguments.containsKey("currentDomainKey")) {
            return false;
        }
        if (getCurrentDomainKey() != null ? !getCurrentDomainKey().equals(that.getCurrentDomainKey()) : that.getCurrentDomainKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Combines the three values with a multiplier of 31; for an empty map every term is 0, so
        // the result runs 31, then 961, then 29791.
        result = 31 * result + Arrays.hashCode(getDataList());
        result = 31 * result + (getUserNickname() != null ? getUserNickname().hashCode() : 0);
        result = 31 * result + (getCurrentDomainKey() != null ? getCurrentDomainKey().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ApplianceSelectionV4ApplianceFragmentArgs{"
            + "dataList=" + getDataList()
            + ", userNickname=" + getUserNickname()
            + ", currentDomainKey=" + getCurrentDomainKey()
            + "}";
    }

    public static final class Builder {
    }
}
