/*
 * Defines the closed set of custom analytics events, each pairing an event type string with a
 * parameter map that is built once, in the superclass constructor call, from the subclass's
 * arguments. Nested sealed hierarchies group events that share one type, such as REMOTE_ACTION or
 * START_CLEANING, and each leaf fixes the remaining keys and values, so callers pick a leaf
 * instead of assembling keys. Only type and params are overridden from DralalorAnalyticsEvent, and
 * nothing here sends or stores an event. Parameter values are mixed: some stay Int or Boolean
 * while others become strings, which is why the map's value type is Any.
 */
package com.zensavo.dralalor.analytics.dictionary

import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.dralalor.analytics.EventType
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.AlexaAnalyticsErrorElement
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Type and params are read-only vals fixed at construction, so an event never changes after it is
 * built; every subclass passes both through this constructor, whether as literals, derived maps or
 * caller-supplied values.
 */
sealed class DralalorCustomEvent(
        override val type: String,
        override val params: Map<String, Any>
) : DralalorAnalyticsEvent {

    /**
     * All maintenance events share the MAINTENANCE type and the same three keys; the map's "type"
     * key is a separate value from the event type, and each leaf fixes it to "cleaning" or
     * "replacing".
     */
    sealed class Maintenance(
            kind: String,
            item: String,
            appliance: String
    ) : DralalorCustomEvent(
            "MAINTENANCE",
            mapOf(
                    "type" to kind,
                    "item" to item,
                    "appliance" to appliance
            )
    ) {
        /**
         * As a data class, equality and hashing come from item and applianceId only, which agrees
         * with params because the map is derived from those two values.
         */
        data class CleaningAccessory(
                val item: String,
                val applianceId: String
        ) : Maintenance(
                kind = "cleaning",
                item = item,
                appliance = applianceId
        )

        data class ReplacingAccessory(
                val item: String,
                val applianceId: String
        ) : Maintenance(
                kind = "replacing",
                item = item,
                appliance = applianceId
        )
    }

    data class BuyAccessory(val kitchenwareId: String) : DralalorCustomEvent(
            "BUY_ACCESSORY",
            mapOf("kitchenware_id" to kitchenwareId)
    )

    /**
     * The count stays an Int in params rather than being turned into a string.
     */
    data class NotificationCenterUnreadNotificationCount(val unreadNotificationCount: Int) : DralalorCustomEvent(
            "NOTIFICATION_UNREAD",
            mapOf("notification_unread_nb" to unreadNotificationCount)
    )

    data class AutoDustEmptyingFrequency(val value: String) : DralalorCustomEvent(
            "DUST_COLLECTING_SETTINGS",
            mapOf("collecting_mode" to value)
    )

    /**
     * Each leaf is a plain class with hand-written equals, hashCode and toString instead of a data
     * class, and exposes one shared instance through its companion.
     */
    sealed class AppThemeSettingEvent(theme: String):
        DralalorCustomEvent(
            "SETTINGS",
            mapOf("theme" to theme)
        ){

        class Light(theme: String):AppThemeSettingEvent(theme) {
            /**
             * Any two Light instances compare equal whatever theme string they were built with, so
             * equality says nothing about the "theme" value in params.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Light

            /**
             * A fixed constant per subclass keeps hashCode consistent with the subclass-only
             * equality above.
             */
            override fun hashCode(): Int = 1600704206

            override fun toString(): String = "Light"

            companion object {
                /**
                 * The shared instance carries the lowercase value "light"; Dark and System follow
                 * the same pattern with "dark" and "system".
                 */
                val LIGHT: Light = Light("light")
            }
        }

        class Dark(theme: String):AppThemeSettingEvent(theme) {
            override fun equals(other: Any?): Boolean = this === other || other is Dark

            override fun hashCode(): Int = -1888272706

            override fun toString(): String = "Dark"

            companion object {
                val DARK: Dark = Dark("dark")
            }
        }

        class System(theme: String):AppThemeSettingEvent(theme) {
            override fun equals(other: Any?): Boolean = this === other || other is System

            override fun hashCode(): Int = -1702228105

            override fun toString(): String = "System"

            companion object {
                val SYSTEM: System = System("system")
            }
        }
    }

    /**
     * All manual launches share the START_CLEANING type, but each leaf builds its own key set:
     * "type" is common to every leaf, "power" appears in three, and "cleaning_strategy" only in
     * TemporaryZone.
     */
    sealed class ManualLaunchCleaningTaskEvent(params: Map<String, Any>) : DralalorCustomEvent(
            "START_CLEANING",
            params
    ) {
        data class TemporaryZone(val strategyModeTrackingEvent: String, val power: String) : ManualLaunchCleaningTaskEvent(
                mapOf(
                        "type" to "spot",
                        "power" to power,
                        "cleaning_strategy" to strategyModeTrackingEvent
                )
        )

        data class All(val power: String) : ManualLaunchCleaningTaskEvent(
                mapOf(
                        "type" to "all",
                        "power" to power
                )
        )

        /**
         * Rooms are reduced to their room type tracking values and the list's toString is stored,
         * so two rooms whose values are a and b give the single string "[a, b]", and an empty list
         * gives "[]".
         */
        data class Favorite(val rooms: ArrayList<Room>) :
                ManualLaunchCleaningTaskEvent(
                        mapOf(
                                "type" to "favorite",
                                "rooms" to rooms.map { it.roomType.trackingEvent }.toString()
                        )
                )

        /**
         * The zone count is stored as text, so 3 becomes "3", while roomTypes passes through
         * unchanged.
         */
        data class Targeted(val roomTypes: String, val numberZone: Int, val power: String) : ManualLaunchCleaningTaskEvent(
                mapOf(
                        "type" to "targeted",
                        "rooms" to roomTypes,
                        "zones_number" to numberZone.toString(),
                        "power" to power
                )
        )
    }

    /**
     * The caller supplies both type and params, so the three leaves only tag the kind of favourite
     * event and add no keys; they are not data classes, so two instances are equal only when they
     * are the same object.
     */
    sealed class FavoriteEvent(type: String, params: Map<String, Any>) : DralalorCustomEvent(type, params) {
        class FavoriteCreation(type: String, params: Map<String, Any>) : FavoriteEvent(type, params)

        class FavoriteEdition(type: String, params: Map<String, Any>) : FavoriteEvent(type, params)

        class FavoriteListViewing(type: String, params: Map<String, Any>) : FavoriteEvent(type, params)
    }

    /**
     * Level defaults to 2 when omitted and stays an Int in params.
     */
    data class Remote(val level: Int = 2) : DralalorCustomEvent(
            "REMOTE",
            mapOf("level" to level)
    )

    /**
     * Every remote action carries context, action and appliance; set holds the chosen value for
     * actions that have one.
     */
    sealed class RemoteAction(
            context: RemoteActionContext,
            action: String,
            set: String?,
            appliance: String
    ) : DralalorCustomEvent(
            "REMOTE_ACTION",
            mutableMapOf<String, Any>(
                    "context" to context.value,
                    "action" to action,
                    "appliance" to appliance
            ).apply {
                /**
                 * The "set" key is added only for a non-null set, so CleanMethod, return_home,
                 * localize and confirm events have three keys while the others have four.
                 */
                set?.let { put("set", it) }
            }
    ) {

        // The value strings, not the enum names, are what reach params.
        enum class RemoteActionContext(val value: String) {
            BEFORE_CLEANING("before_cleaning"),
            DURING_CLEANING("during_cleaning")
        }

        sealed class CleanMethod(
            context: RemoteActionContext,
            action: String,
            set: String?,
            appliance: String,
        ) : RemoteAction(context, action, set, appliance) {
            /**
             * Context and applianceId are redeclared as data properties so the generated equals,
             * hashCode and copy see them; the action name is fixed per leaf and set is always
             * null.
             */
            data class Express(val context: RemoteActionContext, val applianceId: String) :
                CleanMethod(context = context, action = "express", set = null, appliance = applianceId)

            data class Auto(val context: RemoteActionContext, val applianceId: String) :
                CleanMethod(context = context, action = "power_auto", set = null, appliance = applianceId)

            data class Smart(val context: RemoteActionContext, val applianceId: String) :
                CleanMethod(context = context, action = "smart", set = null, appliance = applianceId)

            data class Spot(val context: RemoteActionContext, val applianceId: String) :
                CleanMethod(context = context, action = "spot", set = null, appliance = applianceId)

            data class WallFollow(val context: RemoteActionContext, val applianceId: String) :
                CleanMethod(context = context, action = "wall_follow", set = null, appliance = applianceId)
        }

        // enabled true gives set "enabled" and false gives "disabled"; DeepMode below follows the
        // same rule under the action "two_cleaning_path".
        data class CustomMode(val context: RemoteActionContext, val applianceId: String, val enabled: Boolean) :
                RemoteAction(context = context, action = "customize_mode", set = if (enabled) "enabled" else "disabled", appliance = applianceId)

        data class DeepMode(val context: RemoteActionContext, val applianceId: String, val enabled: Boolean) :
                RemoteAction(context = context, action = "two_cleaning_path", set = if (enabled) "enabled" else "disabled", appliance = applianceId)

        data class ActionBackToBase(val context: RemoteActionContext, val applianceId: String) :
                RemoteAction(context = context, action = "return_home", set = null, appliance = applianceId)

        data class ActionLocalize(val context: RemoteActionContext, val applianceId: String) :
                RemoteAction(context = context, action = "localize", set = null, appliance = applianceId)

        data class ActionConfirm(val context: RemoteActionContext, val applianceId: String) :
                RemoteAction(context = context, action = "confirm", set = null, appliance = applianceId)

        // The humidification level becomes set under the fixed action "mop_humidification"; for
        // example Dry yields action mop_humidification with set dry.
        sealed class MopHumidification(
            context: RemoteActionContext,
            mode: String,
            applianceId: String
        ) : RemoteAction(
                context ,
                "mop_humidification",
                mode,
                applianceId
        ) {
            data class High(val context: RemoteActionContext, val applianceId: String) :
                MopHumidification(context, "high", applianceId)
            data class Medium(val context: RemoteActionContext, val applianceId: String) :
                MopHumidification(context, "medium", applianceId)
            data class Low(val context: RemoteActionContext, val applianceId: String) :
                MopHumidification(context, "low", applianceId)
            data class Dry(val context: RemoteActionContext, val applianceId: String) :
                MopHumidification(context, "dry", applianceId)
        }

        // Shares its simple name with ButtonTouchedInside.VacuumPower further down, so code that
        // uses both must qualify them.
        sealed class VacuumPower(
            context: RemoteActionContext,
            mode: String,
            applianceId: String
        ) : RemoteAction(
                context = context,
                action = "vacuum_power",
                set = mode,
                appliance = applianceId
        ) {
            data class Eco(val context: RemoteActionContext, val applianceId: String) :
                VacuumPower(context, "eco", applianceId)
            data class Standard(val context: RemoteActionContext, val applianceId: String) :
                VacuumPower(context, "standard", applianceId)
            data class Boost(val context: RemoteActionContext, val applianceId: String) :
                VacuumPower(context, "boost", applianceId)
            data class Silent(val context: RemoteActionContext, val applianceId: String) :
                VacuumPower(context, "silent", applianceId)
        }

        // The work mode goes into set; VacuumWithMop yields action work_mode with set
        // vacuum_with_mop.
        sealed class WorkMode(
            context: RemoteActionContext,
            mode: String,
            applianceId: String
        ) : RemoteAction(
                context = context,
                action = "work_mode",
                set = mode,
                appliance = applianceId
        ) {
            data class VacuumOnly(val context: RemoteActionContext, val applianceId: String) :
                WorkMode(context, "vacuum_only", applianceId)
            data class VacuumWithMop(val context: RemoteActionContext, val applianceId: String) :
                WorkMode(context, "vacuum_with_mop", applianceId)
        }
    }

    /**
     * A free-form event whose type and params come entirely from the caller.
     */
    class RoomCustomEvent(type: String, params: Map<String, Any>) : DralalorCustomEvent(type, params)

    /**
     * error_code is present only when the Alexa error has a detail, and error_type and
     * error_message only when it has a code and a message (all three are nullable); toMap hands
     * over a copy that is no longer the mutable builder.
     */
    class VoiceAssistantEvent(alexaErrorElement: AlexaAnalyticsErrorElement) : DralalorCustomEvent(
                "VOICE_ASSISTANT_ERROR",
                with(mutableMapOf<String, Any>()) {
                    alexaErrorElement.code?.let { put("error_type", it) }
                    alexaErrorElement.errorMessage?.let { put("error_message", it) }
                    alexaErrorElement.detail?.let {
                        put("error_code", it)
                    }
                    /**
                     * An Alexa error with none of the three fields yields an event with an empty
                     * params map.
                     */
                    toMap()
                }
        )

    /**
     * Context receives the enum's value string and product_selected the appliance id, while the
     * leaf fixes the action.
     */
    sealed class MultiProductEvent(
            source: MultiProductEventSource,
            action: String,
            productSelected: String
    ) : DralalorCustomEvent(
            "SWITCH_APPLIANCE",
            mapOf(
                    "context" to source.value,
                    "action" to action,
                    "product_selected" to productSelected
            )
    ) {
        // FROM_HOME reaches params as "homepage", not as its enum name.
        enum class MultiProductEventSource(val value: String) {
            FROM_HOME("homepage"),
            FROM_SETTINGS("settings")
        }
        data class AddProduct(val eventSource: MultiProductEventSource, val applianceId: String) : MultiProductEvent(
                source = eventSource,
                action = "add_product",
                productSelected = applianceId
        )
        data class SwitchProduct(val eventSource: MultiProductEventSource, val applianceId: String) : MultiProductEvent(
                source = eventSource,
                action = "change_product",
                productSelected = applianceId
        )

        data class ManageProduct(val eventSource: MultiProductEventSource, val applianceId: String) : MultiProductEvent(
                source = eventSource,
                action = "manage_product",
                productSelected = applianceId
        )
    }

    /**
     * Activation stays a Boolean in params, unlike RecognizedObjectDisplay, which turns its flag
     * into text.
     */
    sealed class SettingsNotificationsActivation(
        notificationType: String,
        activation: Boolean
    ) : DralalorCustomEvent(
        "NOTIFICATIONS",
        mapOf(
            "notification_type" to notificationType,
            "notification_activation" to activation,
        )
    ) {
        data class ScheduleSuggestion(val isEnabled: Boolean) : SettingsNotificationsActivation(
            "schedule_suggestion",
            isEnabled
        )

        data class CleaningSuggestion(val isEnabled: Boolean) : SettingsNotificationsActivation(
                    "cleaning_suggestion",
            isEnabled
        )

        data class NoGoZoneSuggestion(val isEnabled: Boolean) : SettingsNotificationsActivation(
                        "no_go_zone_suggestion",
            isEnabled
        )
    }

    /**
     * The index is stored as an Int under index_number; each leaf fixes only the context string,
     * so MapPersonalization gives "map_personalization".
     */
    sealed class ShowTooltip(
        index: Int,
        description: String,
        context: String
    ) : DralalorCustomEvent(
        "SHOW_TOOLTIP",
        mapOf(
            "index_number" to index,
            "description" to description,
            "context" to context
        )
    ){
        data class Home(val index: Int, val description: String) : ShowTooltip(index, description, context = "home")
        data class MapLaunchCleaning(val index: Int, val description: String) : ShowTooltip(
            index,
            description,
            context = "cleaning"
        )
        data class MapPersonalization(val index: Int, val description: String) : ShowTooltip(
            index,
            description,
            context = "map_personalization"
        )
        /**
         * Distinct from the top-level Remote event; inside ShowTooltip this name refers to this
         * leaf.
         */
        data class Remote(val index: Int, val description: String) : ShowTooltip(index, description, context = "remote")
    }

    /**
     * The three totals are converted with toString as they are; only the distance is reshaped, and
     * its format depends on whether the scaled value reaches 100.
     */
    data class CleaningHistoryStatisticsEvent(
            val robotStatistics: LocalRobotStatistics
    ) : DralalorCustomEvent(
            type = EventType.STATISTICS.key,
            params = mutableMapOf<String, Any>(
                            EventParamKey.STATISTICS_TOTAL_TIME.key to robotStatistics.totalTime.toString(),
                            EventParamKey.STATISTICS_TOTAL_AREA_CLEARED.key to robotStatistics.totalAreaCleared.toString(),
                            EventParamKey.STATISTICS_TOTAL_NB_CLEANING_RUNS.key to robotStatistics.totalNbCleaningRuns.toString()
                    ).apply {
                        /**
                         * totalDistance is divided by 1000 in floating point, so 45678 becomes
                         * 45.678 here.
                         */
                        val distanceInMeters: Float = robotStatistics.totalDistance / 1000
                        /**
                         * Negative values take this branch; a NaN distance fails the test and goes
                         * to the else branch, where roundToInt throws IllegalArgumentException.
                         */
                        if (distanceInMeters < 100) {
                            // Rounds to one decimal by scaling by ten: 45.678 becomes 456.78,
                            // rounds to 457, and dividing by 10.0 gives 45.7, stored as "45.7"; a
                            // whole value keeps a trailing ".0", such as "12.0".
                            val distanceInMetersRoundedToFirstDecimal = (distanceInMeters * 10.0).roundToInt() / 10.0
                            put(
                                    key = EventParamKey.STATISTICS_TOTAL_DISTANCE.key,
                                    value = distanceInMetersRoundedToFirstDecimal.toString()
                            )
                        } else {
                            // At 100 or more the fraction is dropped, so 123.456 rounds to 123 and
                            // 123.5 to 124.
                            val distanceInMetersRoundedToInteger = distanceInMeters.roundToInt().toString()
                            // "%03d" pads to three digits, but this branch only sees values of 100
                            // or more, so no padding ever occurs here; 1234 stays "1234".
                            // Locale.ROOT keeps Latin digits, like every other value.
                            put(
                                    key = EventParamKey.STATISTICS_TOTAL_DISTANCE.key,
                                    value = String.format(
                                            Locale.ROOT,
                                            "%03d",
                                            distanceInMetersRoundedToInteger.toInt()
                                    )
                            )
                        }
                    }

    )

    data class RecognizedObjectDetail(
        val objectName: String
    ) : DralalorCustomEvent(
        type = "OBJECT_RECOGNIZED_DETAIL",
        params = mapOf("object_name" to objectName)
    )

    /**
     * The flag is stored as text, true as "ticked" and false as "unticked".
     */
    data class RecognizedObjectDisplay(
        val objectName: String,
        val objectRecognitionEnabled: Boolean
    ) : DralalorCustomEvent(
        type = "OBJECT_RECOGNIZED_DISPLAY",
        params = mapOf(
            "object_name" to objectName,
            "object_recognition_enabled" to if (objectRecognitionEnabled) "ticked" else "unticked"
        )
    )

    /**
     * Mode, action and mop permission go in as their string values and surface as its Float text,
     * so 12.5f becomes "12.5".
     */
    class ZoneDelimitation(
        mode: Mode,
        action: Action,
        mopPermission: LocalMopPermission,
        surface: Float,
        strategyModeBean: LocalStrategyMode?
    ) : DralalorCustomEvent(
            type = "ZONE_DELIMITATION",
            params = mutableMapOf<String, Any>(
                    "mode" to mode.value,
                    "action" to action.value,
                    "mop_permission" to mopPermission.trackingEvent,
                    "surface" to surface.toString()
            ).apply {
                // cleaning_strategy is added only when a strategy mode is given, so a null
                // strategy yields four keys instead of five.
                strategyModeBean?.let {
                                put("cleaning_strategy", it.trackingEvent)
                            }
            }.toMap()
    ){
        @Suppress("UNUSED")
        enum class Mode(val value: String) {
            NO_GO_ZONE("no_go_zone"),
            NO_MOP_ZONE("no_mop_zone"),
            CLEANING_ZONE("cleaning_zone"),
            SPOT("spot")
        }

        @Suppress("UNUSED")
        enum class Action(val value: String) {
            CREATION("creation"),
            MODIFICATION("modification"),
            DELETION("deletion")
        }
    }

    /**
     * A tap on a button of the remote control drawer, as its analytics controller names them: the
     * button-touched type with the tapped button as its action.
     */
    sealed class ButtonTouchedInside(action: String) : DralalorCustomEvent(
            EventType.BUTTONTOUCHEDINSIDE.key,
            mapOf(EventParamKey.BUTTON_ACTION.key to action)
    ) {
        /**
         * Each method name is appended to a shared prefix, so Spiral yields the action
         * "remote_cleaning_method_spiral".
         */
        sealed class CleaningMethod(method: String) : ButtonTouchedInside("remote_cleaning_method_$method") {
            /**
             * As data objects, each leaf has a single instance and a toString equal to its name,
             * such as "Random".
             */
            data object Random : CleaningMethod("random")
            data object WallFollow : CleaningMethod("wall_follow")
            data object SmallRoomClean : CleaningMethod("small_room_clean")
            data object Smart : CleaningMethod("smart")
            data object Spiral : CleaningMethod("spiral")
        }

        /**
         * Quiet yields "remote_vacuum_power_quiet", and the other three powers follow the same
         * prefix.
         */
        sealed class VacuumPower(power: String) : ButtonTouchedInside("remote_vacuum_power_$power") {
            data object Quiet : VacuumPower("quiet")
            data object Eco : VacuumPower("eco")
            data object Default : VacuumPower("default")
            data object Boost : VacuumPower("boost")
        }

        /**
         * Launch yields "remote_favorite_launch"; only the three leaves that extend Favorite get
         * this prefix.
         */
        sealed class Favorite(element: String) : ButtonTouchedInside("remote_favorite_$element") {
            data object CreationFromRemote : Favorite("creation")
            data object ManagementFromRemote : Favorite("management")
            data object Launch : Favorite("launch")

            /**
             * The favourites management opened from the settings list, named like the settings
             * list's other management taps.
             */
            data object ManagementFromSettings : ButtonTouchedInside("favorite_management_from_settings")
        }

        /**
         * Every action name gets the remote_action_ prefix, so TemporaryZone yields
         * "remote_action_temporary_zone".
         */
        sealed class Actions(action: String) : ButtonTouchedInside("remote_action_$action") {
            data object Start : Actions("start")
            data object Resume : Actions("resume")
            data object Pause : Actions("pause")
            data object Stop : Actions("stop")
            data object Localize : Actions("localize")
            data object Charging : Actions("charging")
            data object Spot : Actions("spot")
            data object TemporaryZone : Actions("temporary_zone")
            data object FullCleaning : Actions("full_cleaning")
            data object TargetedCleaning : Actions("targeted_cleaning")
        }

        /**
         * Carries the bare action "unknown", with no prefix.
         */
        data object Unknown : ButtonTouchedInside("unknown")
    }
}
