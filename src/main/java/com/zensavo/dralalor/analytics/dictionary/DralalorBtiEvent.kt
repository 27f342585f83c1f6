package com.zensavo.dralalor.analytics.dictionary

/**
 * Button tap interaction events: every one shares one type and carries the screen section and the
 * tapped element as parameters, as [DralalorPageLoadEvent] does for page loads; a switch also
 * carries its new value. The labels are the events' names, as the view models that send them name them.
 */
sealed class DralalorBtiEvent(
    sectionLabel: String,
    elementLabel: String,
    extraParams: Map<String, Any> = emptyMap(),
) : DralalorAnalyticsEvent {
    final override val type = "MOBILEBTI"
    /** The tapped element's label: the action name a view model sends as a button touch. */
    val eventName: String = elementLabel
    final override val params: Map<String, Any> =
        mapOf("section_label" to sectionLabel, "element_label" to elementLabel) + extraParams

    sealed class Home(element: String) : DralalorBtiEvent("home", element) {
        data object CancelBrokenDockingBack : Home("cancel_broken_docking_back")
        data object CancelBrokenDockingConfirm : Home("cancel_broken_docking_confirm")
        data object CancelCleaningBack : Home("cancel_cleaning_back")
        data object CancelCleaningConfirm : Home("cancel_cleaning_confirm")
        data object CancelDockingBack : Home("cancel_docking_back")
        data object CancelDockingConfirm : Home("cancel_docking_confirm")
        data object CancelTask : Home("cancel_task")
        data object CancelTaskBack : Home("cancel_task_back")
        data object CancelTaskConfirm : Home("cancel_task_confirm")
        data object CleaningPause : Home("cleaning_pause")
        data object CleaningResume : Home("cleaning_resume")
        data object CleaningStart : Home("cleaning_start")
        data object CleaningStop : Home("cleaning_stop")
        data object Configure : Home("configure")
        data object Exploration : Home("exploration")
        data object GoToCustomizeMap : Home("go_to_customize_map")
        data object GoToRecognizedObjectsDetail : Home("go_to_recognized_objects_detail")
        data object RetryRobotConnection : Home("retry_robot_connection")
        data object ReturnHome : Home("return_home")
    }

    sealed class StationControl(element: String) : DralalorBtiEvent("station_control", element) {
        data object StartCleanMop : StationControl("start_clean_mop")
        data object StartDryMop : StationControl("start_dry_mop")
        data object StartEmptyDustBox : StationControl("start_empty_dust_box")
        data object StopDryMop : StationControl("stop_dry_mop")

        sealed class ManageStation(element: String) : StationControl("manage_station_$element") {
            data object FromHome : ManageStation("from_home")
        }

        sealed class ConfirmationDialog(command: String, answer: String) : StationControl("${command}_confirmation_$answer") {
            sealed class StartCleanMop(answer: String) : ConfirmationDialog("start_clean_mop", answer) {
                data object Cancel : StartCleanMop("cancel")
                data object Confirm : StartCleanMop("confirm")
            }
            sealed class StartDryMop(answer: String) : ConfirmationDialog("start_dry_mop", answer) {
                data object Cancel : StartDryMop("cancel")
                data object Confirm : StartDryMop("confirm")
            }
            sealed class StartEmptyDustBox(answer: String) : ConfirmationDialog("start_empty_dust_box", answer) {
                data object Cancel : StartEmptyDustBox("cancel")
                data object Confirm : StartEmptyDustBox("confirm")
            }
            sealed class StopDryMop(answer: String) : ConfirmationDialog("stop_dry_mop", answer) {
                data object Cancel : StopDryMop("cancel")
                data object Confirm : StopDryMop("confirm")
            }
        }
    }

    sealed class MapValidation(element: String) : DralalorBtiEvent("map_validation", element) {
        data object CancelMapDeletion : MapValidation("cancel_map_deletion")
        data object ConfirmMapDeletion : MapValidation("confirm_map_deletion")
        data object DeleteTemporaryMap : MapValidation("delete_temporary_map")
        data object ValidateTemporaryMap : MapValidation("validate_temporary_map")
    }

    sealed class MapSelector(element: String) : DralalorBtiEvent("map_selector", element) {
        data object AddMap : MapSelector("add_map")
        data object ManageMap : MapSelector("manage_map")

        sealed class SelectMap(source: String) : MapSelector("select_map_$source") {
            data object FromHome : SelectMap("from_home")
        }
    }

    sealed class MapLaunchCleaning(element: String) : DralalorBtiEvent("map_launch_cleaning", element) {
        data object Configure : MapLaunchCleaning("configure")
        data object ConfirmFillWaterTankInfo : MapLaunchCleaning("confirm_fill_water_tank_info")
        data object SaveToFavorite : MapLaunchCleaning("save_to_favorite")
        data object Start : MapLaunchCleaning("start")
        data object SwitchMap : MapLaunchCleaning("switch_map")
    }

    data object DeleteCleaningZone : DralalorBtiEvent("cleaning_zone", "delete_cleaning_zone")

    sealed class Favorite(element: String) : DralalorBtiEvent("favorite", element) {
        data object ChangeMap : Favorite("change_map")
        data object CreationFromHome : Favorite("creation_from_home")
        data object Delete : Favorite("delete")
        data object Launch : Favorite("launch")
        data object ManagementFromHome : Favorite("management_from_home")
    }

    sealed class DustCollectorBlockedPopup(element: String) : DralalorBtiEvent("dust_collector_blocked_popup", element) {
        data object CancelButton : DustCollectorBlockedPopup("cancel_button")
        data object SettingsRedirectionButton : DustCollectorBlockedPopup("settings_redirection_button")
    }

    sealed class OtaUpdatePopup(element: String) : DralalorBtiEvent("ota_update_popup", element) {
        data object RefuseButton : OtaUpdatePopup("refuse_button")
        data object RetryLaterButton : OtaUpdatePopup("retry_later_button")
        data object UpdatingDone : OtaUpdatePopup("updating_done")
    }

    sealed class ExplorationIntroduction(element: String) : DralalorBtiEvent("exploration_introduction", element) {
        data object PrerequisitesNext : ExplorationIntroduction("prerequisites_next")
        data object StartExploration : ExplorationIntroduction("start_exploration")
    }

    sealed class GuidedTour(element: String) : DralalorBtiEvent("guided_tour", element) {
        data object Close : GuidedTour("close")
        data object Next : GuidedTour("next")
        data object Understood : GuidedTour("understood")

        sealed class Popup(element: String) : DralalorBtiEvent("guided_tour_popup", element) {
            data object Skip : Popup("skip")
            data object Start : Popup("start")
        }
    }

    sealed class HelpMeToUse(screen: String, element: String) : DralalorBtiEvent("help_me_to_use", "${screen}_$element") {
        sealed class Home(element: String) : HelpMeToUse("home", element) {
            data object Next : Home("next")
            data object Skip : Home("skip")
            data object Finish : Home("finish")
        }
        sealed class MapPersonalization(element: String) : HelpMeToUse("map_personalization", element) {
            data object Next : MapPersonalization("next")
            data object Skip : MapPersonalization("skip")
            data object Finish : MapPersonalization("finish")
            data object Tutorial : MapPersonalization("tutorial")
        }
        sealed class MapLaunchCleaning(element: String) : HelpMeToUse("map_launch_cleaning", element) {
            data object Skip : MapLaunchCleaning("skip")
            data object Finish : MapLaunchCleaning("finish")
        }
        sealed class Remote(element: String) : HelpMeToUse("remote", element) {
            data object Next : Remote("next")
            data object Skip : Remote("skip")
            data object Finish : Remote("finish")
            data object Tutorial : Remote("tutorial")
        }
    }

    sealed class SettingsList(element: String) : DralalorBtiEvent("settings", element) {
        data object AutoDustCollection : SettingsList("auto_dust_collection")
        data object Carpets : SettingsList("carpets")
        data object DisplayTheme : SettingsList("display_theme")
        data object Favorites : SettingsList("favorites")
        data object Logout : SettingsList("logout")
        data object Maps : SettingsList("maps")
        data object Mops : SettingsList("mops")
        data object ProductInfo : SettingsList("product_info")
        data object VoiceAssistants : SettingsList("voice_assistants")
    }

    sealed class CarpetSettings(element: String, isEnabled: Boolean) :
        DralalorBtiEvent("carpet", element, mapOf("is_enabled" to isEnabled)) {
        data class AutoBoost(val isEnabled: Boolean) : CarpetSettings("auto_boost", isEnabled)
        data class AvoidCarpet(val isEnabled: Boolean) : CarpetSettings("avoid_carpet", isEnabled)
    }

    sealed class ComfortSettings(element: String, isEnabled: Boolean) :
        DralalorBtiEvent("comfort", element, mapOf("is_enabled" to isEnabled)) {
        data class ChildLock(val isEnabled: Boolean) : ComfortSettings("child_lock", isEnabled)
    }

    sealed class MopSettings(element: String, extraParams: Map<String, Any> = emptyMap()) :
        DralalorBtiEvent("mop", element, extraParams) {
        data class ToggleMopsExtension(val isEnabled: Boolean) :
            MopSettings("toggle_mops_extension", mapOf("is_enabled" to isEnabled))

        sealed class AutoMopDrying(element: String, extraParams: Map<String, Any> = emptyMap()) :
            MopSettings("auto_mop_drying_$element", extraParams) {
            data class ToggleAutoMopDrying(val isEnabled: Boolean) :
                AutoMopDrying("toggle", mapOf("is_enabled" to isEnabled))

            sealed class Duration(duration: String) : AutoMopDrying("duration_$duration") {
                data object Short : Duration("short")
                data object Medium : Duration("medium")
                data object Long : Duration("long")
            }
        }

        sealed class WashMopFrequency(frequency: String) : MopSettings("wash_mop_frequency_$frequency") {
            data object Short : WashMopFrequency("short")
            data object Medium : WashMopFrequency("medium")
            data object Long : WashMopFrequency("long")
        }
    }
}
