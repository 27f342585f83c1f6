/*
 * Packs many one-argument functions into one Function1 whose behaviour is fixed by caseIndex at
 * construction. invoke casts p1 to the type its case expects and returns a value of that case's
 * own type. Some cases turn a Boolean or a Throwable into a completed or failed Completable, some
 * only log through Timber and return Unit, and the rest extract a value or return a constant. An
 * argument of another type makes the cast throw ClassCastException.
 */
package com.zensavo.dralalor.maintenance

import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryRepository
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.getMapId
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.singleton.RobotStateManager
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.observable.ObservableEmpty
import timber.log.Timber

// Several small callbacks in one class; caseIndex picks the one to run.
class MaintenanceCallbacks(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The result type differs per branch, so each caller casts the Any? result to what its case
     * yields. Any caseIndex not matched, including a negative one, falls to the else branch, which
     * returns the mapName of a PolygonGlobalMap.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Ignores p1 and returns the shared empty Observable, which completes without emitting.
        0 -> ObservableEmpty.INSTANCE
        1 -> Unit
        2 -> MaintenanceDetailViewModel.MaintenanceDetailActionResult.RedirectionUrlFetched(
            p1 as String
        )
        // Example: a MaintenanceTimeNotAvailableException yields an empty Completable that
        // completes, so the caller's chain carries on; any other Throwable is logged and
        // re-emitted as a failed Completable.
        3 -> when (val error = p1 as Throwable) {
            is MaintenanceAccessoryRepository.MaintenanceTimeNotAvailableException -> {
                Timber.w("Can't setAccessoryLastCleaningTime but ignore failure due to specific error: $error")
                CompletableEmpty.INSTANCE
            }
            else -> {
                Timber.e("Fail to setAccessoryLastCleaningTime, error: $error")
                Completable.error(error)
            }
        }
        // Same handling as case 3, for the replacement-time write.
        4 -> when (val error = p1 as Throwable) {
            is MaintenanceAccessoryRepository.MaintenanceTimeNotAvailableException -> {
                Timber.w("Can't setAccessoryLastReplacementTime but ignore failure due to specific error: $error")
                CompletableEmpty.INSTANCE
            }
            else -> {
                Timber.e("Fail to setAccessoryLastReplacementTime, error: $error")
                Completable.error(error)
            }
        }
        // False becomes a failed Completable built from a generic Throwable, since no specific
        // error is given; true completes at once.
        5 -> when (p1 as Boolean) {
            false -> Completable.error(Throwable("MaintenanceActionsRxDispatcher # Failed to set accessory last cleaning time without specific error"))
            true -> CompletableEmpty.INSTANCE
        }
        6 -> when (p1 as Boolean) {
            false -> Completable.error(Throwable("MaintenanceActionsRxDispatcher # Failed to set accessory last replacement time without specific error"))
            true -> CompletableEmpty.INSTANCE
        }
        // Timber calls return Unit, so these logging cases return Unit; a null p1 prints as null.
        7 -> Timber.e("Tuya # GetMaintenanceItemsUseCase # Failed to retrieve the AccessoriesWearStates due to error: ${p1 as Throwable?}")
        8 -> Timber.e("Tuya # GetMaintenanceItemsUseCase # Failed to retrieve KitchenWares due to error: ${p1 as Throwable?}")
        // Cases 9 and 11 ignore p1 and return the Int 0.
        9 -> 0
        10 -> Timber.d("PermanentMapEditionMerge # Error while observing map state", p1 as Throwable?)
        11 -> 0
        12 -> Timber.d("PermanentMapEditionSplit # Error while observing map state", p1 as Throwable?)
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Timber.e(
            "MapLaunchCleaning # Error while checking configure button visibility: ${p1 as Throwable?}"
        )
        21 -> Timber.e("MapLaunchCleaning # Error while checking if robot is compatible with Room Clean With Manual Properties: ${p1 as Throwable?}")
        22 -> Timber.e("MapLaunchCleaning # Error while checking if robot is compatible with Room Clean With Manual Properties: ${p1 as Throwable?}")
        23 -> Timber.e("MapLaunchCleaning # Error while checking if robot is compatible with Room Clean With Manual Properties: ${p1 as Throwable?}")
        // Reads the id through the getMapId extension on CurrentMapState.
        24 -> (p1 as CurrentMapState).getMapId()
        25 -> Timber.d("observeCleaningSessionJustStart error", p1 as Throwable)
        26 -> Timber.d("observeCleaningGridModifications error", p1 as Throwable)
        27 -> Timber.d(
            "observeCleaningSessionForClearUnusedTemporaryZone error",
            p1 as Throwable
        )
        28 -> {
            // True only when the first element is Unavailable and the second is Available; any
            // other pair, including null elements, gives false.
            val pair = p1 as Pair<*, *>
            pair.first is RobotStateManager.LocalCleaningTaskAvailability.Unavailable && pair.second is RobotStateManager.LocalCleaningTaskAvailability.Available
        }
        else -> (p1 as PolygonGlobalMap).mapName
    }
}
