/*
 * Drives the notification center screen in the MVI style: user intents and the Resume lifecycle
 * event become actions, and each action becomes an Rx stream. Loading reads every notification
 * event from the repository, hands the loaded list to publishPartialState, and reduce turns each
 * event into an adapter item whose icon, title, button label and background depend on its
 * category. Clicking a notification fetches that event again and publishes a navigation or dialog
 * event, or FinishActivity when the category has no target. Displayed notifications are counted
 * for analytics and marked old in the repository. Confirming the store dialog resolves an
 * accessory shop URL and publishes it.
 */
package com.zensavo.dralalor.notificationcenter

import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterEvent
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterState
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterUserIntent
import com.zensavo.dralalor.notificationcenter.adapter.NotificationCenterAdapterItem
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.extension.rx.exhaustive
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.service.core.brand.GSBrandService

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import io.reactivex.Observable

/**
 * Only the LoadNotifications path emits action results; every other path either publishes events
 * or writes to the repository. robotName is read only for the already-processed no-go zone dialog.
 * A null brand name from brandService becomes an empty brand label in the store dialog.
 */
class NotificationCenterViewModel(
    val analyticsDelegate: AnalyticsDelegate,
    val notificationRepository: NotificationCenterRepository,
    private val brandService: GSBrandService,
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase,
    private val getKitchenwareFromAccessoryType: GetKitchenwareFromAccessoryTypeUseCase,
    private val getBrandAccessoriesUrl: GetBrandAccessoriesUrlUseCase,
    val robotName: String
) : AbsMviViewModel<NotificationCenterContract.NotificationCenterUserIntent,
    NotificationCenterViewModel.NotificationCenterAction,
    NotificationCenterViewModel.NotificationCenterActionResult,
    NotificationCenterViewModel.PartialState,
    NotificationCenterContract.NotificationCenterState,
    NotificationCenterContract.NotificationCenterEvent>(false) {

    /**
     * The intent mapping produces RemoveIsNewFlag, HandleNotificationAction and
     * GoToAccessoryWebPage, and the Resume lifecycle event produces LoadNotifications.
     */
    @VisibleForTesting
    sealed class NotificationCenterAction : MviAction {
        /**
         * Load all notifications from the repository.
         */
        object LoadNotifications : NotificationCenterAction()

        /**
         * Activate the associated action after a notification was clicked.
         * @param notificationEventId The notification for which we need to do an action (if any).
         */
        data class HandleNotificationAction(val notificationEventId: Int) : NotificationCenterAction()

        /**
         * Remove [NotificationEvent.isNew] flag from all notifications in [notificationIds].
         * @param notificationIds The ids of all notifications for which we need to change the [NotificationEvent.isNew] flag.
         */
        data class RemoveIsNewFlag(val notificationIds: ArrayList<Int>) : NotificationCenterAction()

        /**
         * Go to the appropriate accessory web page, after user confirms the dialog (which suggest to switch to brand website).
         * @param accessoryType The type of accessory for which we need to show the web page.
         */
        data class GoToAccessoryWebPage(val accessoryType: Maintenance.MaintenanceType) : NotificationCenterAction()

        /**
         * Finish the current activity.
         */
        object FinishActivity : NotificationCenterAction()

        /**
         * Send analytics BTI event.
         * @param paramAction The parameter corresponding to the BTI.
         */
        data class SendAnalyticsBtiEvent(val paramAction: String?) : NotificationCenterAction()
    }

    /**
     * There is a single subclass, so the when in onActionResult has exactly one branch.
     */
    @VisibleForTesting
    sealed class NotificationCenterActionResult : MviActionResult {
        /**
         * Represent the loading of notifications action result.
         * @param notifications The list of notifications to display.
         */
        data class NotificationsLoaded(
            val notifications: List<NotificationEvent>
        ) : NotificationCenterActionResult()
    }

    /**
     * Carries the raw repository events; reduce converts them into the adapter items held by
     * NotificationCenterState.
     */
    @VisibleForTesting
    data class PartialState(
        val notifications: List<NotificationEvent>
    ) : MviPartialState

    /**
     * The list stays empty until the first Resume triggers LoadNotifications.
     */
    override fun initialState(): NotificationCenterState {
        return NotificationCenterState(emptyList())
    }

    override fun actionsForUserIntent(intent: NotificationCenterUserIntent): List<NotificationCenterAction> {
        // The when has no else branch, so a new intent subtype fails to compile until it is mapped
        // here. Each intent currently yields exactly one action.
        return when (intent) {
            is NotificationCenterUserIntent.NotificationsDisplayed ->
                listOf(NotificationCenterAction.RemoveIsNewFlag(intent.notificationIds))

            is NotificationCenterUserIntent.NotificationClicked ->
                listOf(NotificationCenterAction.HandleNotificationAction(intent.notificationId))

            is NotificationCenterUserIntent.StoreRedirectionDialogConfirmClicked ->
                listOf(NotificationCenterAction.GoToAccessoryWebPage(intent.accessoryType))
        }
    }

    override fun actionToActionResult(action: NotificationCenterAction): Observable<NotificationCenterActionResult> {
        // An exhaustive when over the sealed action class. LoadNotifications replaces a repository
        // failure with an empty list, so the screen shows no notifications instead of receiving an
        // error. It is the only branch that emits a NotificationsLoaded result.
        return when (action) {
            is NotificationCenterAction.LoadNotifications ->
                notificationRepository.getAllNotificationEvents()
                    .onErrorReturnItem(emptyList())
                    .map { notifications ->
                        NotificationCenterActionResult.NotificationsLoaded(notifications)
                    }
                    .cast(NotificationCenterActionResult::class.java)
                    .toObservable()

            is NotificationCenterAction.HandleNotificationAction ->
                handleNotificationAction(action.notificationEventId)

            is NotificationCenterAction.RemoveIsNewFlag ->
                notificationRepository.getAllNotificationEvents()
                    .onErrorReturnItem(emptyList())
                    .filterToSingleList { it.eventId in action.notificationIds && it.isNew }
                    .flatMapObservable { newNotifications ->
                        if (newNotifications.isNotEmpty()) analyticsDelegate.sendEvent(DralalorCustomEvent.NotificationCenterUnreadNotificationCount(newNotifications.size))
                        // The analytics count is sent before any event is marked old, and only
                        // when something is actually new. For example, if ids [1, 2, 3] are
                        // displayed and only 2 and 3 are still new, a count of 2 is sent and
                        // setNotificationEventAsOld runs once for each of them. The completable
                        // emits no result, so the displayed items keep their new flag until the
                        // list is reloaded on the next Resume.
                        Observable.fromIterable(newNotifications)
                    }
                    .flatMapCompletable { notificationRepository.setNotificationEventAsOld(it.eventId) }
                    .toObservable<NotificationCenterActionResult>()

            // The event is published when actionToActionResult is called, before anyone subscribes
            // to the returned empty observable.
            NotificationCenterAction.FinishActivity -> {
                publishEvent(NotificationCenterEvent.FinishActivity)
                Observable.empty()
            }

            is NotificationCenterAction.GoToAccessoryWebPage ->
                goToAccessoryWebPage(action.accessoryType)

            is NotificationCenterAction.SendAnalyticsBtiEvent -> {
                // A null paramAction sends nothing; otherwise the button-touch event is sent at
                // once, in the same call.
                action.paramAction?.let(analyticsDelegate::sendButtonTouchInside)
                Observable.empty()
            }
        }
    }

    /**
     * Publishes the navigation matching the clicked notification, or finishes the activity when there is none.
     */
    private fun handleNotificationAction(notificationEventId: Int): Observable<NotificationCenterActionResult> {
        // onErrorComplete turns a failed lookup into plain completion, so a failed lookup
        // publishes no event at all, not even FinishActivity. The map step publishes the event as
        // a side effect, and flatMapObservable then discards the value, so this path never emits a
        // result or changes state.
        return notificationRepository.getNotificationEvent(notificationEventId)
            .onErrorComplete()
            .map { notificationEvent ->
                val event = when (val notificationCategory = notificationEvent.category) {
                    is NotificationEvent.Category.AccessoryReplacement ->
                        NotificationCenterEvent.ShowStoreRedirectionDialog(
                            accessoryType = notificationCategory.accessoryType,
                            brandLabel = brandService.brandName.orEmpty()
                        )
                    is NotificationEvent.Category.AiFeatures ->
                        NotificationCenterEvent.GoToActivity.AiFeaturesTutorial
                    is NotificationEvent.Category.AutoDustEmptying ->
                        NotificationCenterEvent.GoToActivity.AutoDustEmptying
                    is NotificationEvent.Category.SmartNotification ->
                        when (notificationCategory.type) {
                            // The rooms offered for cleaning come from the category's own room
                            // list.
                            NotificationEvent.SmartNotificationType.CLEANING ->
                                NotificationCenterEvent.GoToActivity.TargetedCleaning(
                                    notificationCategory.mapId, notificationCategory.roomIds.map { it.toLong() }
                                )
                            // Unlike the cleaning branch, this one passes roomIds to LocalTask
                            // without converting them to Long.
                            NotificationEvent.SmartNotificationType.SCHEDULE ->
                                NotificationCenterEvent.GoToActivity.CreateSchedule(notificationCategory.toScheduleTask())
                            // An unknown smart notification type yields null, which falls through
                            // to FinishActivity below.
                            NotificationEvent.SmartNotificationType.UNKNOWN -> null
                        }
                    // The suggestions open only while the map still holds a suggested zone; a map
                    // that is gone counts as already processed.
                    is NotificationEvent.Category.SmartSuggestedNoGoZone ->
                        if (getAllPermanentMaps()[notificationCategory.mapId]?.rooms.orEmpty()
                                .any { it.roomState == RoomState.SUGGESTED_NO_GO_ZONE }) {
                            // Reached when the map found by mapId still has at least one room in
                            // the SUGGESTED_NO_GO_ZONE state. The notification's own roomIds are
                            // passed as Long values.
                            NotificationCenterEvent.GoToActivity.SuggestedNoGoZones(
                                notificationCategory.mapId, notificationCategory.roomIds.map { it.toLong() }
                            )
                        } else {
                            // Reached when the map lookup returns null, because a null rooms list
                            // becomes empty and any() is then false, or when no room is still
                            // suggested.
                            NotificationCenterEvent.ShowSuggestedNoGoZonesAlreadyBeenProcessedDialog(robotName)
                        }
                    // Theme has no payload, so it is matched as an object, without is.
                    NotificationEvent.Category.Theme ->
                        NotificationCenterEvent.GoToActivity.ThemeSelection
                    // These three categories have no target screen. The resulting null makes the
                    // click finish the activity.
                    NotificationEvent.Category.Unknown,
                    NotificationEvent.Category.Upgrade,
                    NotificationEvent.Category.Welcome -> null
                    is NotificationEvent.Category.VoiceAssistants ->
                        NotificationCenterEvent.GoToActivity.VoiceAssistants
                }
                // A null event from any branch above becomes FinishActivity, so every notification
                // that was found publishes exactly one event.
                publishEvent(event ?: NotificationCenterEvent.FinishActivity)
            }
            .flatMapObservable { Observable.empty<NotificationCenterActionResult>() }
    }

    /**
     * The suggested schedule: 10:00 on the suggestion's week days, cleaning its rooms of its map.
     */
    private fun NotificationEvent.Category.SmartNotification.toScheduleTask(): LocalScheduleTask =
        LocalScheduleTask(
            localTask = LocalTask(mapId, roomIds, LocalVacuumPower.DEFAULT, LocalCleaningMode.CLEANING_MODE_CLEAN_MAP, ""),
            daysOfWeek = daysOfWeek,
            hour = 10,
            minute = 0
        )

    /**
     * Rebuilds the whole notification list from each partial state rather than merging with the
     * previous items. Every item copies its id, date, isNew flag and message from the event. Only
     * the AI features, suggested no-go zone and smart notification categories set isAiBackground
     * to true.
     */
    override fun reduce(previousState: NotificationCenterState, partialState: PartialState): NotificationCenterState {
        return previousState.copy(
            notifications = partialState.notifications.map { notificationEvent ->
                when (val category = notificationEvent.category) {
                    is NotificationEvent.Category.AiFeatures -> {
                        // The AI features cell always gets the same button label, and no extra
                        // images.
                        val actionText = R.string.ai_features_cell_button
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_notification_center_ai,
                            imageResIds = null,
                            buttonTitle = actionText,
                            titleResId = R.string.notification_center_cell_header_ai_features,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = true
                        )
                    }
                    is NotificationEvent.Category.AccessoryReplacement -> {
                        // The button label depends on the accessory type. Only side brush, brush,
                        // filters and mop have a buy label; the other listed types get a null
                        // buttonTitle.
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_notification_center_accessory_wear,
                            imageResIds = null,
                            buttonTitle = when (category.accessoryType) {
                                Maintenance.MaintenanceType.SIDE_BRUSH ->
                                    R.string.notification_center_cell_button_accessory_need_replacement_buy_side_brush
                                Maintenance.MaintenanceType.BRUSH ->
                                    R.string.notification_center_cell_button_accessory_need_replacement_buy_brush
                                Maintenance.MaintenanceType.FILTERS ->
                                    R.string.notification_center_cell_button_accessory_need_replacement_buy_filter
                                Maintenance.MaintenanceType.MOP ->
                                    R.string.notification_center_cell_button_accessory_need_replacement_buy_mop
                                // Because the when is used as a value and has no else, every
                                // MaintenanceType constant must be listed, so a new type fails to
                                // compile until it is placed here.
                                Maintenance.MaintenanceType.WHEELS,
                                Maintenance.MaintenanceType.SENSORS,
                                Maintenance.MaintenanceType.DUST_BAG,
                                Maintenance.MaintenanceType.CYCLONIC_SYSTEM,
                                Maintenance.MaintenanceType.DUST_BOX,
                                Maintenance.MaintenanceType.MOP_WASHING_TRAY,
                                Maintenance.MaintenanceType.CLEAN_WATER_TANK,
                                Maintenance.MaintenanceType.WASTE_WATER_TANK -> null
                            },
                            titleResId = R.string.notification_center_cell_header_accessory_need_replacement,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = false
                        )
                    }

                    is NotificationEvent.Category.AutoDustEmptying -> {
                        // Auto dust emptying reuses the settings icon together with the
                        // go-to-settings label and header.
                        val actionText = R.string.notification_center_cell_button_go_to_settings
                        val descriptionHeaderRes = R.string.notification_center_cell_header_settings
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_menu_settings,
                            imageResIds = null,
                            buttonTitle = actionText,
                            titleResId = descriptionHeaderRes,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = false
                        )
                    }

                    // Theme is the only category here that passes a fixed one-element imageResIds
                    // list.
                    NotificationEvent.Category.Theme -> {
                        val actionText = R.string.choose_theme_cell_button
                        val descriptionHeaderRes = R.string.notification_center_cell_header_theme
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_notification_center_theme,
                            imageResIds = listOf(R.drawable.ic_icon_theme_neutral_system),
                            buttonTitle = actionText,
                            titleResId = descriptionHeaderRes,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = false
                        )
                    }

                    // These three categories share one cell shape with no button. The header and
                    // icon are then chosen by the nested whens.
                    NotificationEvent.Category.Unknown,
                    NotificationEvent.Category.Upgrade,
                    NotificationEvent.Category.Welcome -> {
                        // A null action text means these cells carry no buttonTitle.
                        val actionText = null
                        // Unknown reaches the else branch, so it shows the suggestion header.
                        val descriptionHeaderRes = when (category) {
                            NotificationEvent.Category.Upgrade ->
                                R.string.notification_center_cell_header_upgrade
                            NotificationEvent.Category.Welcome ->
                                R.string.notification_center_cell_header_welcome
                            else -> R.string.notification_center_cell_header_suggestion
                        }
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = when (category) {
                                // Upgrade reuses the settings icon also used by the auto dust
                                // emptying cell.
                                NotificationEvent.Category.Upgrade -> R.drawable.ic_menu_settings
                                // Unknown falls to the alert icon in the else branch.
                                NotificationEvent.Category.Welcome -> R.drawable.ic_light_high_16
                                else -> R.drawable.ic_alert_16
                            },
                            imageResIds = null,
                            buttonTitle = actionText,
                            titleResId = descriptionHeaderRes,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = false
                        )
                    }

                    is NotificationEvent.Category.VoiceAssistants -> {
                        // The voice assistant cell builds its image list from the category's
                        // product types.
                        val actionText = R.string.add_voice_assistant_cell_button
                        val descriptionHeaderRes =
                            R.string.notification_center_cell_header_voice_assistants
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_reminder_16,
                            imageResIds = category.voiceAssistantProductTypes.mapNotNull { productType ->
                                when (productType) {
                                    // mapNotNull drops UNKNOWN products: for example, [ALEXA,
                                    // UNKNOWN] gives one Alexa image, and a list with no known
                                    // products gives an empty list rather than null.
                                    VoiceAssistantProductType.ALEXA -> R.drawable.ic_alexa
                                    VoiceAssistantProductType.UNKNOWN -> null
                                }
                            },
                            buttonTitle = actionText,
                            titleResId = descriptionHeaderRes,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = false
                        )
                    }

                    is NotificationEvent.Category.SmartSuggestedNoGoZone -> {
                        // The suggested no-go zone cell uses the suggestion header and AI styling,
                        // like smart notifications, but it always has an add-zone button.
                        val actionText =
                            R.string.suggested_no_go_zone_smart_notification_add_zone_cell_button
                        val descriptionHeaderRes =
                            R.string.notification_center_cell_header_suggestion
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_notification_center_ai,
                            imageResIds = null,
                            buttonTitle = actionText,
                            titleResId = descriptionHeaderRes,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = true
                        )
                    }

                    is NotificationEvent.Category.SmartNotification -> {
                        // The button label follows the smart notification type, matching the click
                        // handling in handleNotificationAction: see rooms for CLEANING, create
                        // schedule for SCHEDULE, and none for UNKNOWN.
                        val actionText = when (category.type) {
                            NotificationEvent.SmartNotificationType.CLEANING ->
                                R.string.cleaning_smart_notification_see_rooms_cell_button
                            NotificationEvent.SmartNotificationType.SCHEDULE ->
                                R.string.schedule_smart_notification_create_cell_button
                            NotificationEvent.SmartNotificationType.UNKNOWN -> null
                        }
                        val descriptionHeaderRes =
                            R.string.notification_center_cell_header_suggestion
                        NotificationCenterAdapterItem(
                            id = notificationEvent.eventId,
                            iconResId = R.drawable.ic_notification_center_ai,
                            imageResIds = null,
                            buttonTitle = actionText,
                            titleResId = descriptionHeaderRes,
                            date = notificationEvent.date,
                            isNew = notificationEvent.isNew,
                            description = notificationEvent.message,
                            isAiBackground = true
                        )
                    }
                }
            })
    }

    /**
     * NotificationsLoaded is the only result type. Its list is wrapped unchanged in a PartialState
     * and handed to publishPartialState.
     */
    override fun onActionResult(actionResult: NotificationCenterActionResult) {
        // Calling exhaustive on the when makes it an expression, so the compiler requires a branch
        // for every NotificationCenterActionResult subclass.
        when (actionResult) {
            is NotificationCenterActionResult.NotificationsLoaded ->
                publishPartialState(
                    PartialState(actionResult.notifications)
                )
        }.exhaustive
    }

    /**
     * Only Resume produces an action, so the list is reloaded from the repository every time the
     * screen resumes; all other lifecycle events produce nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent):
        List<NotificationCenterAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> {
                listOf(NotificationCenterAction.LoadNotifications)
            }
            else -> emptyList()
        }
    }

    /**
     * Opens the accessory purchase web page.
     * A missing or failed kitchenware fetch falls back to an empty kitchenware.
     */
    private fun goToAccessoryWebPage(accessoryType: Maintenance.MaintenanceType):
        Observable<NotificationCenterActionResult> {
        // Both an empty fetch and a failed fetch fall back to a default Kitchenware(), so the URL
        // lookup always runs; the brand's own URL stands in for a kitchenware without one. If that
        // lookup fails, the error dialog is shown. This path never emits a result, so the state
        // does not change.
        return getKitchenwareFromAccessoryType.fetchKitchenware(accessoryType)
            .toSingle(Kitchenware())
            .onErrorReturnItem(Kitchenware())
            .flatMap { kitchenware ->
                getBrandAccessoriesUrl.fetchAccessoriesUrl(kitchenware.localizedUrls?.firstOrNull()?.redirectionUrl) }
            .doOnSuccess { accessoriesUrl -> publishEvent(NotificationCenterEvent.GoToBrandStore(accessoriesUrl)) }
            .doOnError { publishEvent(NotificationCenterEvent.ShowRetrieveBrandUrlDialogError) }
            .flatMapObservable { Observable.empty<NotificationCenterActionResult>() }
            .onErrorResumeNext(Observable.empty<NotificationCenterActionResult>())
    }

    /**
     * Declares an empty companion object, so NotificationCenterViewModel.Companion exists and can
     * act as a receiver for companion extension functions.
     */
    companion object
}
