/*
 * Carries the kitchenware catalogue screen's navigation arguments as seven entries in one HashMap,
 * keyed by their Bundle names. Values enter in three ways: the Builder fills the map with three
 * fixed defaults plus four caller values, fromBundle reads and validates a Bundle, and the map
 * constructor copies another map. toBundle writes the entries back by type and the typed getters
 * cast and unbox them. equals, hashCode and toString walk the same seven keys in the same order.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class KitchenwareCatalogueFragmentArgs implements NavArgs {
    /**
     * Holds String, Boolean and String[] values under their Bundle key names. The getters cast
     * without checking, so a boolean getter on an absent key unboxes null and throws
     * NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Assembles an argument map without a Bundle; only the four constructor values vary, and the
     * other three keys get the defaults set below.
     */
    public static final class Builder {
        public final HashMap arguments;

        /**
         * Both ids are stored as given, null included; only the key array is checked. With a null
         * array the defaults are already in this map, but the exception means no Builder is
         * returned, so that partial map is never built.
         */
        public Builder(String userApplianceId, String applianceId, String[] preselectedKitchenwareKeys, boolean isKitchenwareSelection) {
            this.arguments = new HashMap();
            this.arguments.put("userApplianceId", userApplianceId);
            this.arguments.put("applianceId", applianceId);
            // Defaults: the finish button is enabled from the start, the finish click does not
            // finish the activity, and isFirstSelection is false; the constructor takes no
            // parameters for them.
            this.arguments.put("isFinishButtonFirstlyEnabled", Boolean.valueOf(true));
            this.arguments.put("shouldFinishActivityWhenFinishButtonClicked", Boolean.valueOf(false));
            this.arguments.put("isFirstSelection", Boolean.valueOf(false));
            if (preselectedKitchenwareKeys != null) {
                this.arguments.put("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
                this.arguments.put("isKitchenwareSelection", Boolean.valueOf(isKitchenwareSelection));
                return;
            }
            throw new IllegalArgumentException("Argument \"preselectedKitchenwareKeys\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public KitchenwareCatalogueFragmentArgs build() {
            // Copies the entries into a new args object through putAll, so the result has its own
            // map while the String[] itself is shared by reference.
            return new KitchenwareCatalogueFragmentArgs(arguments);
        }
    }

    /**
     * Every key of the map, in the form fromBundle reads it back.
     */
    @NonNull
    public Bundle toBundle() {
        // Writes keys grouped by their Bundle type. A key absent from the map is left out rather
        // than written as a default, and a String key present with a null value is written as
        // null.
        Bundle __result = new Bundle();
        for (String key : new String[] {"userApplianceId", "applianceId"}) {
            if (arguments.containsKey(key)) {
                __result.putString(key, (String) arguments.get(key));
            }
        }
        for (String key : new String[] {"isFinishButtonFirstlyEnabled", "shouldFinishActivityWhenFinishButtonClicked", "isFirstSelection", "isKitchenwareSelection"}) {
            if (arguments.containsKey(key)) {
                __result.putBoolean(key, (Boolean) arguments.get(key));
            }
        }
        if (arguments.containsKey("preselectedKitchenwareKeys")) {
            __result.putStringArray("preselectedKitchenwareKeys", (String[]) arguments.get("preselectedKitchenwareKeys"));
        }
        return __result;
    }

    /**
     * Leaves the map empty; fromBundle starts from this and adds each key as it validates it.
     */
    public KitchenwareCatalogueFragmentArgs() {
    }

    /**
     * Takes the entries of the given map as they are, without the presence or null checks that
     * Builder and fromBundle make.
     */
    public KitchenwareCatalogueFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static KitchenwareCatalogueFragmentArgs fromBundle(@NonNull Bundle bundle) {
        KitchenwareCatalogueFragmentArgs __result = new KitchenwareCatalogueFragmentArgs();
        // Sets the class loader before any read, so values unparcelled from the Bundle resolve
        // against this app's classes.
        bundle.setClassLoader(KitchenwareCatalogueFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userApplianceId")) {
            String userApplianceId = bundle.getString("userApplianceId");
            __result.arguments.put("userApplianceId", userApplianceId);
            if (bundle.containsKey("applianceId")) {
                String applianceId = bundle.getString("applianceId");
                if (applianceId != null) {
                    __result.arguments.put("applianceId", applianceId);
                    if (bundle.containsKey("isFinishButtonFirstlyEnabled")) {
                        // The key's presence is checked first; getBoolean then gives false if the
                        // stored value is not a boolean.
                        __result.arguments.put("isFinishButtonFirstlyEnabled", Boolean.valueOf(bundle.getBoolean("isFinishButtonFirstlyEnabled")));
                        if (bundle.containsKey("shouldFinishActivityWhenFinishButtonClicked")) {
                            __result.arguments.put("shouldFinishActivityWhenFinishButtonClicked", Boolean.valueOf(bundle.getBoolean("shouldFinishActivityWhenFinishButtonClicked")));
                            if (bundle.containsKey("isFirstSelection")) {
                                __result.arguments.put("isFirstSelection", Boolean.valueOf(bundle.getBoolean("isFirstSelection")));
                                if (bundle.containsKey("preselectedKitchenwareKeys")) {
                                    String[] preselectedKitchenwareKeys = bundle.getStringArray("preselectedKitchenwareKeys");
                                    if (preselectedKitchenwareKeys != null) {
                                        __result.arguments.put("preselectedKitchenwareKeys", preselectedKitchenwareKeys);
                                        if (bundle.containsKey("isKitchenwareSelection")) {
                                            __result.arguments.put("isKitchenwareSelection", Boolean.valueOf(bundle.getBoolean("isKitchenwareSelection")));
                                            return __result;
                                        }
                                        throw new IllegalArgumentException("Required argument \"isKitchenwareSelection\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"preselectedKitchenwareKeys\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"preselectedKitchenwareKeys\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"isFirstSelection\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"shouldFinishActivityWhenFinishButtonClicked\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"isFinishButtonFirstlyEnabled\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"applianceId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"applianceId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"userApplianceId\" is missing and does not have an android:defaultValue");
    }

    public final String getUserApplianceId() {
        // May return null, since neither Builder nor fromBundle rejects a null userApplianceId.
        return (String) this.arguments.get("userApplianceId");
    }

    public final String getApplianceId() {
        return (String) this.arguments.get("applianceId");
    }

    public final boolean getIsFinishButtonFirstlyEnabled() {
        // Unboxes the stored Boolean; this and the other boolean getters throw
        // NullPointerException when their key is absent, as on an instance from the no-argument
        // constructor.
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

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            KitchenwareCatalogueFragmentArgs that = (KitchenwareCatalogueFragmentArgs) object;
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
            // Each boolean is compared by presence first and then by unboxed value. A missing key
            // therefore reaches its getter only when both maps lack it, and then the getter
            // throws.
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
        // Folds the seven values into a 31-based polynomial: null strings count as 0, booleans as
        // 1 or 0, and the array goes through Arrays.hashCode, which gives 0 for null. The int
        // arithmetic wraps; with every value 0 the result would be 31 to the seventh power,
        // 27512614111, which is beyond the int range.
        return (((((((((((((31 * 1) + (getUserApplianceId() != null ? getUserApplianceId().hashCode() : 0)) * 31) + (getApplianceId() != null ? getApplianceId().hashCode() : 0)) * 31) + (getIsFinishButtonFirstlyEnabled() ? 1 : 0)) * 31) + (getShouldFinishActivityWhenFinishButtonClicked() ? 1 : 0)) * 31) + (getIsFirstSelection() ? 1 : 0)) * 31) + Arrays.hashCode(getPreselectedKitchenwareKeys())) * 31) + (getIsKitchenwareSelection() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Booleans print as true or false. The String[] goes through string concatenation, which
        // prints the array's type and identity hash rather than its elements.
        return "KitchenwareCatalogueFragmentArgs{userApplianceId=" + getUserApplianceId() + ", applianceId=" + getApplianceId() + ", isFinishButtonFirstlyEnabled=" + getIsFinishButtonFirstlyEnabled() + ", shouldFinishActivityWhenFinishButtonClicked=" + getShouldFinishActivityWhenFinishButtonClicked() + ", isFirstSelection=" + getIsFirstSelection() + ", preselectedKitchenwareKeys=" + getPreselectedKitchenwareKeys() + ", isKitchenwareSelection=" + getIsKitchenwareSelection() + "}";
    }
}
