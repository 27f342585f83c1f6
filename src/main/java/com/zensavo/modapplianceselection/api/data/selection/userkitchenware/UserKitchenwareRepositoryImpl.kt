/*
 * Adds change notification on top of the local kitchenware store. Most calls pass straight through
 * to UserKitchenwareLocalDataSource, while replaceUserKitchenwares and removeUserKitchenwares
 * chain its Completables and then call the registered listeners. The public listeners list is the
 * only shared state, and callbacks may run on an io scheduler thread rather than the caller's.
 */
package com.zensavo.modapplianceselection.api.data.selection.userkitchenware

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.listener.UserKitchenwareChangeListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class UserKitchenwareRepositoryImpl(
    val localDataSource: UserKitchenwareLocalDataSource
) : UserKitchenwareDataSource, UserKitchenwareRepository {

    /**
     * Copy-on-write, so adding or removing a listener during a notification loop does not disturb
     * that loop, which walks a snapshot.
     */
    val listeners = CopyOnWriteArrayList<UserKitchenwareChangeListener>()

    override val allUserKitchenwares: Single<List<UserKitchenware>>
        get() = localDataSource.allUserKitchenwares

    override fun replaceUserKitchenwares(userApplianceId: String, userKitchenwares: List<UserKitchenware>): Completable {
        // Steps run in order: read the appliance's current rows, delete them, then write the new
        // list. Completable.defer builds the write step only after the deletion has completed.
        // Listeners get one key per input item, so two items sharing one key give that key twice.
        // The notifying read is subscribed on its own, so the returned Completable completes
        // without waiting for the listeners.
        return getUserKitchenwares(userApplianceId)
                .flatMapCompletable { list: List<UserKitchenware> ->

                    // Delete all user kitchenwares of the appliance
                    localDataSource.removeUserKitchenwares(list).andThen(Completable.defer {

                        // Add all new kitchenwares to the appliance
                        localDataSource.replaceUserKitchenwares(userApplianceId, userKitchenwares).andThen(Completable.fromAction {

                            // Create the list of the kitchenwares' keys
                            val kitchenwareKeyList = ArrayList<String>()
                            // One key per input item, duplicates kept, so the list has the
                            // same size as userKitchenwares.
                            for (userKitchenware in userKitchenwares) {
                                kitchenwareKeyList.add(userKitchenware.kitchenwareKey)
                            }

                            // Send an event to the listeners
                            getUserKitchenwares(userApplianceId)
                                    .subscribeBy(
                                            onSuccess = { listeners.forEach { listener -> listener.onKitchenwareSelectionChanged(kitchenwareKeyList) } },
                                            onError = { Timber.e(it) }
                                    )
                        })
                    })
                }
    }

    fun notifyUserKitchenwareChanged() {
        // Reads every kitchenware of every appliance and hands the whole list to
        // onKitchenwareChanged; errors are only logged.
        localDataSource.allUserKitchenwares
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = Timber.Forest::e,
                        onSuccess = { list -> listeners.forEach { listener -> listener.onKitchenwareChanged(list) } }
                )
    }

    /**
     * A null availability skips the selectable filter.
     */
    override fun getUserKitchenwares(userApplianceId: String, availability: Boolean?) =
            localDataSource.getUserKitchenwares(userApplianceId, availability)

    /**
     * Calls the local source directly, so no listener hears of these deletions.
     */
    override fun deleteUserKitchenwaresByUserAppliance(userApplianceId: String): Completable =
            localDataSource.deleteUserKitchenwaresByUserAppliance(userApplianceId)

    override fun removeUserKitchenwares(userKitchenwares: List<UserKitchenware>): Completable {
        return localDataSource.removeUserKitchenwares(userKitchenwares)
                .doOnComplete {
                    // Runs only when the deletion succeeds, and reports the list passed in rather
                    // than what the database held.
                    listeners.onEach { listener -> listener.onKitchenwareChanged(userKitchenwares) }
                    Timber.d("Removing kitchenware batterie (${userKitchenwares.size}) : complete")
                }
    }
}
