package com.zensavo.modapplianceselection.api.data.selection.userkitchenware

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class UserKitchenwareRepositoryImpl(
    private val localDataSource: UserKitchenwareLocalDataSource
) : UserKitchenwareDataSource, UserKitchenwareRepository {

    /**
     * Copy-on-write allows iteration during callbacks from io threads while listeners are added or
     * removed.
     */
    private val listeners = CopyOnWriteArrayList<UserKitchenwareRepositoryListener>()

    override val allUserKitchenwares: Single<List<UserKitchenware>>
        get() = throw NullPointerException()

    /**
     * Order matters: the old rows for the appliance are removed first, then the new ones are
     * written, then listeners get a fresh read.
     */
    override fun replaceUserKitchenwares(userApplianceId: String, userKitchenwares: List<UserKitchenware>): Completable {
        return getUserKitchenwares(userApplianceId)
                .flatMapCompletable { list: List<UserKitchenware> ->

                    // Delete all user kitchenwares of the appliance
                    localDataSource.removeUserKitchenwares(list).andThen(Completable.defer {

                        // Add all new kitchenwares to the appliance
                        localDataSource.replaceUserKitchenwares(userApplianceId, userKitchenwares).andThen(Completable.fromAction {

                            // Create kitchenwares' category list
                            val kitchenwareCategoryList = ArrayList<KitchenwareCategory>()
                            // One category per input item, duplicates kept, so the list has the
                            // same size as userKitchenwares.
                            for (userKitchenware in userKitchenwares) {
                                kitchenwareCategoryList.add(userKitchenware.category)
                            }

                            // Send an event to the listeners
                            getUserKitchenwares(userApplianceId)
                                    .subscribeBy(
                                            onSuccess = { listeners.forEach { listener -> listener.onUserKitchenwaresUpdated(kitchenwareCategoryList, it) } },
                                            onError = { Timber.e(it) }
                                    )
                        })
                    })
                }
    }

    /**
     * Reads every kitchenware across all appliances, not one appliance's, and delivers the
     * listener callbacks on an io thread.
     */
    fun notifyUserKitchenwareChanged() {
        localDataSource.allUserKitchenwares
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = Timber.Forest::e,
                        onSuccess = { list -> listeners.forEach { listener -> listener.onUserKitchenwaresChanged(list) } }
                )
    }

    override fun getUserKitchenwares(userApplianceId: String, availability: Boolean?) =
            localDataSource.getUserKitchenwares(userApplianceId, availability)

    /**
     * Listeners are told only after the removal completes; on error nobody is notified.
     */
    override fun removeUserKitchenwares(userKitchenwares: List<UserKitchenware>): Completable {
        return localDataSource.removeUserKitchenwares(userKitchenwares)
                .doOnComplete {
                    listeners.onEach { listener -> listener.onUserKitchenwaresRemoved(userKitchenwares) }
                    Timber.d("Removing kitchenware batterie (${userKitchenwares.size}) : complete")
                }
    }
}
