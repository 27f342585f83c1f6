/*
 * Logs the user out of Tuya and then wipes local app state as one sequential Completable. The
 * steps cover the optional appliance selection reset, robot state and activity logs, permanent
 * maps, favorites, notification events, the Branerex unregistration, recognized-object preferences
 * and robot config. Each andThen step starts only after the previous one completes. The Tuya
 * logout and the unregistration turn their errors into completion, so their failure never stops
 * later steps. An error from any other step ends the chain and skips everything after it.
 */
package com.zensavo.dralalor.user.usecase

import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSource
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RealmConfig
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.rx.safeRxCompletable
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletablePeek
import io.realm.Realm

import kotlin.coroutines.EmptyCoroutineContext

import timber.log.Timber

class ClearDataPostLogoutUseCaseImpl constructor(
    private val iotAppliancesManager: IotAppliancesManager,
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val robotStateManager: RobotStateManager,
    private val robotActivityLogsManager: RobotActivityLogsManager,
    @JvmField internal val permanentMapLocalDataSource: PermanentGlobalMapLocalDataSource,
    private val currentMapsDataManager: CurrentMapsDataManager,
    private val favoriteLocalDataSource: FavoriteLocalDataSource,
    private val notificationCenterRepository: NotificationCenterRepository,
    @JvmField internal val recognizedObjectPreferencesRepository: RecognizedObjectPreferencesRepository,
    private val robotConfigRepository: RobotConfigRepository,
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager
) : ClearDataPostLogoutUseCase {

    /**
     * The resetConfig branch, and the calls that build each step's Completable (such as clearAll
     * and deleteAll), run when clearData is called; the work they return runs only once the result
     * is subscribed. When resetConfig is false, the appliance step is an empty Completable.
     * Example: clearData(clearLogs = true, resetConfig = false) disconnects Tuya, resets robot
     * state, deletes the cached activity logs, and then goes on to clear the maps and the
     * remaining stores.
     */
    override fun clearData(clearLogs: Boolean, resetConfig: Boolean): CompletablePeek {
        // Disconnect from tuya, then if [resetConfig] is set to true, clear the appliance selection and reset the appliances.

        return disconnectFromTuya()
            .onErrorComplete()
            .andThen(
                if (resetConfig) {
                    applianceSelectionApi.clearUserAppliances().andThen(iotAppliancesManager.reset())
                } else {
                    Completable.complete()
                }
            )
            .andThen(Completable.fromAction {
                robotStateManager.reset()
                // Cleared logs are deleted from the cache on the calling thread. When logs are kept,
                // the robot is logged out instead, so its activity logs stay available.
                if (!clearLogs) {
                    robotActivityLogsManager.logOutRobot()
                } else {
                    // Opens a Realm with the default configuration and deletes every
                    // CacheRobotActivityLog row in one transaction; use closes the instance even
                    // if the transaction throws.
                    Realm.getInstance(RealmConfig.getDefaultConfiguration(robotActivityLogsManager.context))
                        .use { it.executeTransaction { realm -> realm.delete(CacheRobotActivityLog::class.java) } }
                }
            })
            .andThen(permanentMapLocalDataSource.clearAll().andThen(Completable.fromAction {
                currentMapsDataManager.reset()
            }))
            .andThen(favoriteLocalDataSource.deleteAll())
            .andThen(notificationCenterRepository.clearAllNotificationEvents())
            .andThen(unregisterFromBranerexService().onErrorComplete())
            .andThen(Completable.fromAction {
                // Resetting clears every ignored class.
                recognizedObjectPreferencesRepository.reset()
            })
            .andThen(safeRxCompletable(EmptyCoroutineContext) { robotConfigRepository.reset() })
            .doOnComplete { Timber.d("Post logout clean up done") } as CompletablePeek
    }

    private fun unregisterFromBranerexService(): Completable =
        permanentGlobalMapRepository.unregisterApplication()

    private fun disconnectFromTuya(): Completable = tuyaIotCommunicationManager.logoutUser()
}
