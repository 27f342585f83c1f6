/*
 * Stores one boolean preference per tutorial type to record whether that tutorial has already been
 * shown, and reads and writes it through GSGenericPrefHelper. Both methods use the same key
 * strings, so a key changed in one must be changed in the other, or the flag will never be seen as
 * set. AI_FEATURES, DOCKING_STATION and UNCLIP_MOP have no key: they are never stored and always
 * report false.
 */
package com.zensavo.dralalor.tutorial.datasource

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.extension.rx.ignoreUnit

class TutorialAlreadyDisplayedRepository : TutorialAlreadyDisplayedDataSource {

    /**
     * Reads the flag with a default of false, so a tutorial counts as not yet displayed until its
     * key has been written. The when is returned, so it must cover every TutorialType, and a new
     * enum value will not compile until it gets a branch here.
     */
    override fun isAlreadyDisplayed(type: TutorialType): Boolean {
        return when (type) {
            TutorialType.SPLIT -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_split_map_already_displayed", false)
            TutorialType.MERGE -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_merge_map_already_displayed", false)
            TutorialType.ZONES -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_zones_already_displayed", false)
            TutorialType.FAVORITE -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_favorite_already_displayed", false)
            TutorialType.GYRO_MAP_HOME -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_gyro_map_home_already_displayed", false)
            TutorialType.TARGETED_CLEANING -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_targeted_cleaning_already_displayed", false)
            TutorialType.POST_EXPLORATION -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_post_exploration_already_displayed", false)
            TutorialType.PERMANENT_MAP_SPOT -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_permanent_map_spot_already_displayed", false)
            TutorialType.MAINTENANCE -> GSGenericPrefHelper.getPrefs().getBoolean("tuto_maintenance_already_displayed", false)
            TutorialType.AI_FEATURES, TutorialType.DOCKING_STATION, TutorialType.UNCLIP_MOP -> false
        }
    }

    /**
     * Sets the type's flag to true. The when is used as the receiver of ignoreUnit, which makes it
     * an expression, so it must also cover every TutorialType.
     */
    override fun markAlreadyDisplayed(type: TutorialType) {
        (when (type) {
            TutorialType.SPLIT -> GSGenericPrefHelper.writeToPref(true, "tuto_split_map_already_displayed")
            TutorialType.MERGE -> GSGenericPrefHelper.writeToPref(true, "tuto_merge_map_already_displayed")
            TutorialType.ZONES -> GSGenericPrefHelper.writeToPref(true, "tuto_zones_already_displayed")
            TutorialType.FAVORITE -> GSGenericPrefHelper.writeToPref(true, "tuto_favorite_already_displayed")
            TutorialType.GYRO_MAP_HOME -> GSGenericPrefHelper.writeToPref(true, "tuto_gyro_map_home_already_displayed")
            TutorialType.TARGETED_CLEANING -> GSGenericPrefHelper.writeToPref(true, "tuto_targeted_cleaning_already_displayed")
            TutorialType.POST_EXPLORATION -> GSGenericPrefHelper.writeToPref(true, "tuto_post_exploration_already_displayed")
            TutorialType.PERMANENT_MAP_SPOT -> GSGenericPrefHelper.writeToPref(true, "tuto_permanent_map_spot_already_displayed")
            TutorialType.MAINTENANCE -> GSGenericPrefHelper.writeToPref(true, "tuto_maintenance_already_displayed")
            // Nothing is written for these types, which matches the constant false in
            // isAlreadyDisplayed.
            TutorialType.AI_FEATURES, TutorialType.DOCKING_STATION, TutorialType.UNCLIP_MOP -> Unit
        }).ignoreUnit()
    }

}
