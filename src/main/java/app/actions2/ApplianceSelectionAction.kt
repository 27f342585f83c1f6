/*
 * Rx Action whose run branches on an integer type. Types 0, 1, 2, 4 and 6 only write the payload
 * to the debug log. Types 3 and 5 and every unmatched value pass the whole untyped payload to an
 * ApplianceBatchFunction that runs inside a Realm transaction.
 */
package app.actions2

import app.lambdas.ApplianceBatchFunction
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.getRealm
import com.zensavo.modcore.extension.realm.runInTransaction

import io.reactivex.functions.Action

import timber.log.Timber

/** Logs [payload] or writes it in a Realm transaction, depending on [type]. */
class ApplianceSelectionAction(val payload: List<*>, val type: Int) : Action {

    override fun run() {
        when (type) {
            0 -> {
                Timber.d("UserAppliances %s set", payload)
            }

            1 -> {
                Timber.d("UserKitchenware list %s set", payload)
            }

            2 -> {
                Timber.d("UserKitchenware : $payload added")
            }

            3 -> {
                // Type 3 gets its Realm from the kitchenware getRealm helper, while type 5 and the
                // fallback open it through ApplianceLocalDataSource.
                getRealm().runInTransaction(ApplianceBatchFunction(payload, 8))
            }

            4 -> {
                // Each element is cast while the log argument is built, so a payload holding any
                // other type throws ClassCastException before anything is logged.
                Timber.d("IotApplianceProductIdMatching list removed: %s", payload.map { (it as IotApplianceProductIdMatching).applianceId })
            }

            5 -> {
                ApplianceLocalDataSource.openRealm().runInTransaction(ApplianceBatchFunction(payload, 17))
            }

            6 -> {
                Timber.d("Appliance list removed: %s", payload.map { (it as Appliance).id })
            }

            else -> {
                ApplianceLocalDataSource.openRealm().runInTransaction(ApplianceBatchFunction(payload, 18))
            }
        }
    }
}
