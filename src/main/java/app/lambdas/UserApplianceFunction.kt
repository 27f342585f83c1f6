/*
 * Turns an appliance id or a list of ids into the next step for the user-appliance repository,
 * chosen by branch. Branch 0 returns a Single that loads the appliance and flat-maps its value
 * onward. Branch 2 returns a Single that clears through the local data source on the IO scheduler
 * and then re-emits the ids. Branch 1 and the default log removed ids and notify the repository,
 * returning Unit.
 */
package app.lambdas

import app.applianceselection.CompletableCallback
import app.applianceselection.LocalDataSourceAction
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepositoryImpl
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A function whose body is picked by [branch]; [repository] is the
 * repository the chosen body works on.
 */
internal class UserApplianceFunction(
    @JvmField val repository: UserApplianceRepositoryImpl,
    @JvmField val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument is cast per branch: a single id string for branch 0 and a list of ids
     * otherwise. The wrong type throws a ClassCastException.
     */
    override fun invoke(applianceId: Any?): Any? {
        return when (branch) {
            0 -> {
                val id = applianceId as String
                val appliance = repository
                val current = appliance.getAppliance(id)
                val function = IndexedFunction(1, appliance, id)
                val onSuccessNext = IndexedPredicate(9, function)
                // SingleFlatMap subscribes to the appliance Single and passes its success value to
                // onSuccessNext. onSuccessNext wraps an indexed function that holds the repository
                // and the id.
                SingleFlatMap(current, onSuccessNext)
            }
            1 -> {
                val ids = applianceId as List<String>
                val appliance = repository
                val previousIds = ids
                Timber.d("APPLIANCES : REMOVE USER APPLIANCE %s", previousIds)
                // Branch 1 and the default do the same work: log the ids, announce a reload, then
                // announce the updated ids.
                appliance.notifyAppliedAppliancesReloaded()
                appliance.notifyApplianceIdsUpdated(previousIds)
                Unit
            }
            2 -> {
                val appliances = applianceId as List<String>
                val appliance = repository
                val dataSource = appliance.localDataSource
                val action = LocalDataSourceAction(dataSource, 0)
                // The local-data-source action runs on Schedulers.io(), and when it completes the
                // single emits the given ids list.
                val on = CompletableFromAction(action).m(CompletableCallback(0)).subscribeOn(Schedulers.io())
                // Branch 0 of TimestampedSaveCallable only returns the list. An error from the
                // completable chain fails the Single, and no ids are emitted.
                CompletableToSingle<Any?>(on, TimestampedSaveCallable(appliances, 0), null)
            }
            else -> {
                val ids = applianceId as List<String>
                val appliance = repository
                val previousIds = ids
                Timber.d("APPLIANCES : REMOVE USER APPLIANCE %s", previousIds)
                appliance.notifyAppliedAppliancesReloaded()
                appliance.notifyApplianceIdsUpdated(previousIds)
                Unit
            }
        }
    }
}
