/*
 * Keeps permanent map settings in the shared preferences: the current map id, one flag per
 * tutorial or tip shown, and a per-map angle. All angles live together in one JSON map under a
 * single key. Each angle read parses the whole map. Each write reloads it, changes one entry and
 * writes it all back, which keeps the other maps' angles.
 */
package com.zensavo.dralalor.helpers.valueshelper;

import java.util.Map;

public class GSPermanentMapPrefHelper extends GSGenericPrefHelper {

    /**
     * Looks up key followed by the map id in decimal; for example, key "angle" and map 7 give
     * entry "angle7". A missing entry gives 0.0. Entries are Double because the map is parsed with
     * a String-to-Double type.
     */
    public static double getDoubleValue(long mapId, String key) {
        String entryKey = key + mapId;
        Double phototaxyAngle = (Double)GSGenericPrefHelper.loadMapFromPref().get(entryKey);
        return phototaxyAngle == null ? 0.0 : phototaxyAngle;
    }

    /** The angle applied to a permanent map, stored in the angle map under the map id alone. */
    public static double getCurrentAngleAppliedFromMapId(long mapId) {
        return getDoubleValue(mapId, "");
    }

    /** Stores the angle applied to a permanent map, under the key its getter reads. */
    public static void setCurrentAngleAppliedFromMapId(long mapId, double angle) {
        Map angles = loadMapFromPref();
        // For example, setting 1.5 on map 7 stores entry "7", which
        // getCurrentAngleAppliedFromMapId(7) then returns as 1.5.
        angles.put(String.valueOf(mapId), angle);
        writeToPref(angles, "curent_angle_applied_from_map_id");
    }

    /** The map the user chose last; -1 when none was chosen yet. */
    public static long getCurrentMapId() {
        return getPrefs().getLong("current_permanent_map_id", -1L);
    }

    /** Whether the robot has a permanent map: one is current once any exists (the remote control's buttons ask). */
    public static boolean isThereAtLeastOneMap() {
        return getCurrentMapId() != -1L;
    }

    public static void setCurrentMapId(long mapId) {
        // The long boxes to Long, so writeToPref stores it with putLong, the type getCurrentMapId
        // reads. An int would be stored with putInt and make that getLong throw
        // ClassCastException.
        writeToPref(mapId, "current_permanent_map_id");
    }

    public static boolean isMultiFloorTipOffAlreadyDisplayed() {
        return getPrefs().getBoolean("tip_off_multi_floor_already_displayed", false);
    }

    public static void setMultiFloorTipOffAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tip_off_multi_floor_already_displayed");
    }

    public static void setTutoPermanentMapHomeAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_permanent_map_home_already_displayed");
    }

    public static boolean isTutoGyroMapHomeAlreadyDisplayed() {
        return getPrefs().getBoolean("tuto_gyro_map_home_already_displayed", false);
    }

    public static void setTutoGyroMapHomeAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_gyro_map_home_already_displayed");
    }

    public static void setTutoSplitMapAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_split_map_already_displayed");
    }

    public static void setTutoMergeMapAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_merge_map_already_displayed");
    }

    public static void setTutoZonesAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_zones_already_displayed");
    }

    public static void setTutoFavoriteAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_favorite_already_displayed");
    }

    public static void setTutoTargetedCleaningAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_targeted_cleaning_already_displayed");
    }

    public static void setTutoPostExplorationAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_post_exploration_already_displayed");
    }

    public static void setTutoPermanentMapSpotAlreadyDisplayed(boolean alreadyDisplayed) {
        writeToPref(alreadyDisplayed, "tuto_permanent_map_spot_already_displayed");
    }
}
