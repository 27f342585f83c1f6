/*
 * Rx Action that opens the user appliance Realm and runs a DispatchLambda in a transaction,
 * passing 10 for type 0 and 11 for any other value.
 */
package app.actions2

import app.lambdas.DispatchLambda
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modcore.extension.realm.runInTransaction

import io.reactivex.functions.Action

/** Runs a user appliance Realm transaction selected by [type]. */
class UserApplianceAction(val source: UserApplianceLocalDataSource, val type: Int) : Action {

    override fun run() {

        when (type) {
            0 -> UserApplianceLocalDataSource.openRealm().runInTransaction(DispatchLambda(10))

            else -> UserApplianceLocalDataSource.openRealm().runInTransaction(DispatchLambda(11))
        }
    }
}
