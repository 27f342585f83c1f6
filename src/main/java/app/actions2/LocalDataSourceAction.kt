/*
 * Rx Action that performs one local-storage step chosen by an integer type, taking its
 * collaborators in three untyped slots and casting each to what the branch expects. Branches 0, 1,
 * 2 and the fallback take a Realm from the cast data source and run a prepared function object
 * through a transaction helper. Branch 3 resets maintenance times on a repository's local time
 * data source, and branch 4 refreshes a kitchenware repository and notifies its listeners. Callers
 * must fill the slots in the order each branch reads them, because a mismatch only shows up as a
 * ClassCastException when run is called.
 */
package app.actions2

import app.lambdas.KeyMatchFunction
import app.lambdas.SwitchedLambda
import app.lambdas2.DispatchingFunction1
import app.belvaren.MappingFunction
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modcore.extension.realm.executeTransaction
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl
import com.zensavo.modconfiguration.api.extension.executeInTransaction
import kitchenware.ProductMatchFunction

import io.reactivex.functions.Action

import timber.log.Timber

/** Runs a local data source operation on [first], [second] and [third], selected by [type]. */
class LocalDataSourceAction(

        val type: Int,

        val first: Any?, val second: Any?, val third: Any?

) : Action {

    /**
     * Builds the legal-selection variant with type 5, which no explicit branch matches, so it
     * reaches the fallback. It puts the value in second and the tracker selection in third, the
     * order the fallback reads them.
     */
    constructor(legalDataSource: LegalLocalDataSourceImpl, trackerSelection: TrackerSelectionLite, value: String) : this(5, legalDataSource, value, trackerSelection)

    /**
     * Generic casts such as List<Long> only check that the object is a List, so elements of the
     * wrong type fail later, where they are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {

        when (type) {

            0 -> {
                val realm = (first as UserApplianceLocalDataSource).getRealm()
                val matchFunction = third as KeyMatchFunction
                val key = second as String
                executeTransaction(realm, SwitchedLambda(3, key, matchFunction))
            }

            1 -> {
                val realm = (first as UserKitchenwareLocalDataSource).getRealm()
                val key = second as String
                val values = third as List<Long>
                executeTransaction(realm, ProductMatchFunction(0, key, values))
            }

            2 -> {
                val dataSource = first as ScheduleAlertsLocalDataSourceImpl
                val realm = dataSource.getRealm()
                val ids = second as List<String>
                val alert = third as LocalScheduleAlert
                executeInTransaction(realm, DispatchingFunction1(6, ids, alert, dataSource))
            }

            3 -> {
                val repository = first as TuyaMaintenanceAccessoryRepositoryImpl
                val timeDataSource = repository.localTimeDataSource
                val appliance: IotAppliance = second as AspiIotAppliance
                val maintenanceType = third as Maintenance.MaintenanceType
                val assetId = appliance.assetId
                // Both resets always run, even when the first one fails
                val cleaningReset = timeDataSource.setCleaningLapsTime(assetId, maintenanceType, 0)
                val replacementReset = repository.localTimeDataSource.setReplacingLapsTime(assetId, maintenanceType, 0)
                // Success is logged only when both setters return true; if either returns false,
                // the error log prints each result.
                if (cleaningReset && replacementReset) {
                    Timber.d("TuyaMaintenanceAccessoryDataSource # Successfully reset the replacement time in local data source")
                } else {
                    Timber.e("TuyaMaintenanceAccessoryDataSource # (productAssetId=$assetId) Failed to reset locally (lastCleaningTime=$cleaningReset) or (lastReplacementTime:$replacementReset)")
                }
            }

            4 -> {
                val applianceId = second as String
                val userKitchenware = first as List<UserKitchenware>
                Timber.d("APPLIANCES : REMOVE USER KITCHENWARE %s BY APPLIANCE ID %s", userKitchenware, applianceId)
                val repository = third as UserKitchenwareRepositoryImpl
                // Listeners are notified only after refreshUserKitchenware returns, and they
                // receive the ids of the list passed in first, not of any refreshed data.
                repository.refreshUserKitchenware()
                val ids = userKitchenware.map { it.id }
                for (listener in repository.listeners) {
                    listener.onUserKitchenwareRemoved(ids)
                }
            }

            else -> {
                // Type 5 from the secondary constructor lands here, and so does any other
                // unmatched type. With unrelated slot contents, those types fail on these casts.
                val realm = (first as LegalLocalDataSourceImpl).openRealm()
                val trackerSelection = third as TrackerSelectionLite
                val value = second as String
                executeTransaction(realm, MappingFunction(0, trackerSelection, value))
            }
        }
    }
}
