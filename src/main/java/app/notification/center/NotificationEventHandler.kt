/*
 * Collects the notification center's reactive steps, chosen by index, all acting on one
 * NotificationCenterViewModel. Index 0 turns a tapped notification into a navigation or dialog
 * event according to its category. Index 1 reports the unread count and re-emits the list one item
 * at a time, and index 2 saves each item. Indices 3 to 5 resolve a brand accessories URL, open it,
 * or report that the lookup failed. Every screen reaction goes out through viewModel.emitEvent.
 */
package app.notification.center

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterEvent
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.extension.rx.ignoreUnit
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

class NotificationEventHandler(
    val viewModel: NotificationCenterViewModel,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            val notificationEvent = o as NotificationEvent
            // The when covers every category; Upgrade, Welcome and Unknown produce no event.
            when (val category = notificationEvent.category) {
                is NotificationEvent.Category.SmartNotification -> {
                    val ordinal = category.type.ordinal
                    val roomIds = category.roomIds
                    val mapId = category.mapId
                    // Type ordinal 1 opens targeted cleaning for the rooms, 2 prefills a schedule,
                    // 0 does nothing, and any other ordinal throws NoWhenBranchMatchedException.
                    when (ordinal) {
                        1 -> viewModel.emitEvent(
                            NotificationCenterEvent.GoToActivity.TargetedCleaning(mapId, roomIds)
                        )
                        2 -> {
                            val task = LocalTask()
                            task.mapId = mapId
                            task.setRoomIds(roomIds)
                            task.setCleaningMode(LocalCleaningMode.CLEANING_MODE_CLEAN_MAP)
                            // The prefilled schedule cleans the listed rooms of the map in
                            // clean-map mode on the category's week days at 10:00.
                            val scheduleTask = LocalScheduleTask(
                                task = task,
                                weekDays = category.weekDays,
                                minutes = 0,
                                hours = 10
                            )
                            viewModel.emitEvent(NotificationCenterEvent.GoToActivity.CreateSchedule(scheduleTask))
                        }
                        0 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                is NotificationEvent.Category.SmartSuggestedNoGoZone -> {
                    // If mapId is missing from the provided maps, rooms stays null and the
                    // already-processed dialog is shown instead.
                    val polygonMap = viewModel.polygonMapsProvider.invoke()[category.mapId]
                    val rooms = polygonMap?.rooms
                    // Only open the suggestions if the map still holds a suggested no-go zone
                    val event: NotificationCenterEvent =
                        if (rooms != null && rooms.any { it.state == RoomState.SUGGESTED_NO_GO_ZONE }) {
                            NotificationCenterEvent.GoToActivity.SuggestedNoGoZones(category.mapId, category.roomIds)
                        } else {
                            NotificationCenterEvent.ShowSuggestedNoGoZonesAlreadyBeenProcessedDialog(viewModel.robotName)
                        }
                    viewModel.emitEvent(event)
                }
                NotificationEvent.Category.Theme -> {
                    viewModel.analyticsDelegate.logEvent("display_theme_notif")
                    viewModel.emitEvent(NotificationCenterEvent.GoToActivity.ThemeSelection)
                }
                is NotificationEvent.Category.VoiceAssistants -> {
                    viewModel.analyticsDelegate.logEvent("display_voice_assistant_notif")
                    viewModel.emitEvent(NotificationCenterEvent.GoToActivity.VoiceAssistants)
                }
                is NotificationEvent.Category.AiFeatures ->
                    viewModel.emitEvent(NotificationCenterEvent.GoToActivity.AiFeaturesTutorial)
                is NotificationEvent.Category.AccessoryReplacement -> {
                    val storeName = viewModel.storeProvider.getStoreName()
                    viewModel.emitEvent(
                        NotificationCenterEvent.ShowStoreRedirectionDialog(category.maintenanceType, storeName ?: "")
                    )
                }
                is NotificationEvent.Category.AutoDustEmptying -> {
                    viewModel.analyticsDelegate.logEvent("auto_dust_collecting_notification")
                    viewModel.emitEvent(NotificationCenterEvent.GoToActivity.AutoDustEmptying)
                }
                NotificationEvent.Category.Upgrade,
                NotificationEvent.Category.Welcome,
                NotificationEvent.Category.Unknown -> Unit
            }.ignoreUnit()
            Unit
        }
        1 -> {
            val filteredNewNotificationEvents = o as List<NotificationEvent>
            // No analytics event is sent for an empty list, but the empty Observable is still
            // returned and simply completes.
            if (filteredNewNotificationEvents.isNotEmpty()) {
                viewModel.analyticsDelegate.sendEvent(
                    DralalorCustomEvent.NotificationCenterUnreadNotificationCount(filteredNewNotificationEvents.size)
                )
            }
            Observable.fromIterable(filteredNewNotificationEvents)
        }
        2 -> {
            val newNotification = o as NotificationEvent
            // The saved copy keeps the id, date, read flag, message and category, and sets the
            // third constructor argument to false.
            val saveCompletable = viewModel.notificationRepository.saveNotification(
                NotificationEvent(
                    newNotification.eventId,
                    newNotification.date,
                    false,
                    newNotification.isRead,
                    newNotification.message,
                    newNotification.category
                )
            )
            // Errors accepted by the given predicate end the save as completed rather than failing
            // the chain.
            CompletableOnErrorComplete(saveCompletable, Functions.g)
        }
        3 -> {
            val kitchenware = o as Kitchenware
            // Only the first localized URL is used. A null or empty list passes null to the use
            // case.
            val redirectionUrl = kitchenware.localizedUrls?.firstOrNull()?.redirectionUrl
            viewModel.getBrandAccessoriesUrlUseCase.fetchAccessoriesUrl(redirectionUrl)
        }
        4 -> {
            val url = o as String
            viewModel.emitEvent(NotificationCenterEvent.GoToBrandStore(url))
            Unit
        }
        else -> {
            // Every index above 4 is treated as a failed URL lookup: an error dialog event is
            // emitted and the throwable is logged.
            val exception = o as Throwable
            viewModel.emitEvent(NotificationCenterEvent.ShowRetrieveBrandUrlDialogError)
            Timber.e(exception)
            Unit
        }
    }
}
