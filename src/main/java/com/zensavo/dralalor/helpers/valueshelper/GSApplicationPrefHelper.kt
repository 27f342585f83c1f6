/*
 * Typed getters and setters over the shared preferences inherited from GSGenericPrefHelper. They
 * cover the cleaning method, robot name and id, home Wi-Fi, stub and feature flags, and pairing
 * state. Each value lives under a fixed string key, with a default returned when the key was never
 * written. Setters write through writeToPref, and getters read the same key with getPrefs. Reads
 * that need resources require GSGenericPrefHelper to be initialised first.
 */
package com.zensavo.dralalor.helpers.valueshelper

import android.content.Context

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.aspitefal.R

open class GSApplicationPrefHelper: GSGenericPrefHelper() {

    companion object {

        val cleaningMethod: LocalCleaningMethod
            get() {
                // A missing key returns UNKNOWN's own string. That string matches the UNKNOWN
                // entry, so a missing key yields UNKNOWN.
                val method = getPrefs().getString("current_cleaning_method", LocalCleaningMethod.UNKNOWN.value)

                // Only a stored string that matches no entry falls back to RANDOM.
                return LocalCleaningMethod.values().firstOrNull { it.value == method } ?: LocalCleaningMethod.RANDOM
            }

        /**
         * Stays 0 until something writes this key.
         */
        val launchesCounter: Int
            get() = getPrefs().getInt("launches_counter", 0)

        /**
         * The JvmName avoids a JVM signature clash with the explicit getRobotName() below.
         */
        val robotName: String?
            @JvmName("robotNameValue") get() {
                // Fails with IllegalStateException before prefs are touched, even if a name is
                // already stored.
                val context: Context = appContext ?: kotlin.error("You must init() GSGenericPrefHelper first !")

                // Falls back to the localised default name resource when no name is stored.
                return getPrefs().getString("name_of_robot", context.getString(R.string.robot_default_name))
            }

        /**
         * Null until setRobotId has written a value.
         */
        val robotId: String? @JvmName("robotIdValue") get() = getPrefs().getString("robot_id_parameter", null)

        @JvmStatic
        val robotStubForced: String
            get() = getPrefs().getString("robot_stub_forced", StubRobotModel.UNDEFINED.name) as String

        /**
         * True for any stored model other than UNDEFINED, including a missing key, which reads as
         * UNDEFINED.
         */
        @JvmStatic
        fun isStubForced() =
                robotStubForced != StubRobotModel.UNDEFINED.name

        /**
         * Defaults to true, unlike the other feature flags here, which default to false.
         */
        val isMultiProductEnabled: Boolean
            get() = getPrefs().getBoolean("is_multi_product_enabled", true)

        @JvmStatic
        fun getRobotName(): String? = robotName

        /**
         * Java-friendly variant that turns a missing name into an empty string.
         */
        @JvmStatic
        fun getNameOfRobot(): String = robotName ?: ""

        @JvmStatic
        fun getRobotId(): String? = robotId

        /** Stored under the key that [cleaningMethod] reads. */
        fun setCurrentCleaningMethod(cleaningMethod: LocalCleaningMethod) {
            writeToPref(cleaningMethod.value, "current_cleaning_method")
        }

        /** Stored under the key the robot status builders read the current power from. */
        fun setCurrentVacuumPower(vacuumPower: LocalVacuumPower) {
            // Only written here; nothing in this class reads it back.
            writeToPref(vacuumPower.value, "current_vacuum_power")
        }

        fun setRobotName(robotName: String?) {
            // A null name may be written, so the default in robotName applies only if writeToPref
            // leaves the key absent.
            writeToPref(robotName, "name_of_robot")
        }

        @JvmStatic
        fun setRobotId(robotId: String?) {
            writeToPref(robotId, "robot_id_parameter")
        }

        /** The home Wi-Fi network the robot was paired on, as the robot connection stores it. */
        @JvmStatic
        fun getHomeWifiSsid(): String? = getPrefs().getString("home_wifi_ssid", null)

        @JvmStatic
        fun setHomeWifiSsid(homeWifiSsid: String?) {
            writeToPref(homeWifiSsid, "home_wifi_ssid")
        }

        /** Stub mode is on while a stub robot is forced; switching it on forces the Branerex stub robot. */
        @JvmStatic
        fun isEnvironmentStubForced() = isStubForced()

        @JvmStatic
        fun setEnvironmentStubForced(forced: Boolean) {
            // Writing UNDEFINED makes isStubForced return false again.
            writeToPref(if (forced) StubRobotModel.STUB_BRANEREX_S70.name else StubRobotModel.UNDEFINED.name, "robot_stub_forced")
        }

        /**
         * Defaults to false when never set.
         */
        @JvmStatic
        fun isIpv6RobotSearchForced() = getPrefs().getBoolean("ipv6_robot_search_forced", false)

        @JvmStatic
        fun setIpv6RobotSearchForced(forced: Boolean) {
            writeToPref(forced, "ipv6_robot_search_forced")
        }

        /**
         * Defaults to false when never set.
         */
        fun isOpenAreasEnabled() = getPrefs().getBoolean("open_areas_enabled", false)

        fun setOpenAreasEnabled(enabled: Boolean) {
            writeToPref(enabled, "open_areas_enabled")
        }

        /**
         * Defaults to false when never set.
         */
        fun isDraftAppliancesEnabled() = getPrefs().getBoolean("draft_appliances_enabled", false)

        fun setDraftAppliancesEnabled(enabled: Boolean) {
            writeToPref(enabled, "draft_appliances_enabled")
        }

        /** Stored under the key the spot cleaning screen reads. */
        fun setCleaningSpotTutorialAlreadyDisplayed(alreadyDisplayed: Boolean) {
            writeToPref(alreadyDisplayed, "tuto_spot_already_displayed")
        }

        /**
         * This class has no matching getter; other code must read the key directly.
         */
        @JvmStatic
        fun setRobotAlreadyPaired(alreadyPaired: Boolean) {
            writeToPref(alreadyPaired, "robot_already_paired")
        }
    }
}
