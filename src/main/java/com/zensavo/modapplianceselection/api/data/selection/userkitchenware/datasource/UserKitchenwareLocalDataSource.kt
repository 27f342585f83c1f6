package com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource

import com.zensavo.modapplianceselection.api.data.configuration
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.kotlin.where
import timber.log.Timber

/**
 * Every operation opens its own Realm and returns detached copies, so results can cross threads
 * after the instance is closed.
 */
class UserKitchenwareLocalDataSource : UserKitchenwareDataSource {

    override val allUserKitchenwares: Single<List<UserKitchenware>>
        get() = SingleFromCallable { openRealm().use { realm -> realm.copyFromRealm(realm.where<UserKitchenware>().findAll()) } }
                .subscribeOn(Schedulers.io())

    /**
     * Rows of userApplianceId that are missing from the list are deleted; the rest are matched by
     * primary key, so existing ids are updated and new ones inserted.
     */
    override fun replaceUserKitchenwares(userApplianceId: String, userKitchenwares: List<UserKitchenware>): Completable {
        return CompletableFromAction {
            openRealm().use { realm ->
                realm.executeTransaction { localRealm ->
                    localRealm.where<UserKitchenware>()
                            .equalTo(UserKitchenware.USER_APPLIANCE_ID, userApplianceId)
                            .findAll()
                            .deleteAllFromRealm()
                    localRealm.copyToRealmOrUpdate(userKitchenwares)
                }
            }
        }.doOnComplete {
            // The list is passed as an extra format argument but the message has no placeholder
            // for it.
            Timber.d("""Updating user kitchenwares batterie (${userKitchenwares.size}) : complete""", userKitchenwares)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Return a [Single] with the list of [UserKitchenware] registered in local DB.
     *
     * @return [Single] with the list of [UserKitchenware] registered in local DB.
     */
    override fun getUserKitchenwares(userApplianceId: String, availability: Boolean?): Single<List<UserKitchenware>> {
        // A null availability skips that filter, returning available and unavailable items alike.
        return SingleFromCallable {
            openRealm().use { realm ->
                realm.copyFromRealm(realm.where<UserKitchenware>()
                        .equalTo(UserKitchenware.USER_APPLIANCE_ID, userApplianceId)
                        .let {
                            // Adds the AVAILABLE condition only when a value is given, so true or
                            // false narrows the result.
                            if (availability != null) it.equalTo(UserKitchenware.IS_SELECTABLE, availability) else it
                        }
                        .findAll())
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Remove the list of [UserKitchenware] from local DB.
     *
     * @param userKitchenwares List of [UserKitchenware] to remove in local DB
     *
     * @return a [Completable] indicating delete's availability
     */
    override fun removeUserKitchenwares(userKitchenwares: List<UserKitchenware>): Completable {

        // Each item is looked up by id inside one transaction; ids that no longer exist are
        // skipped, and an empty list still completes.
        return Completable.fromAction {
            openRealm().use { realm ->
                realm.executeTransaction { localRealm: Realm ->

                    for (userKitchenware in userKitchenwares) {
                        // Deleting by fresh query lets the input be detached copies, such as those
                        // returned by getUserKitchenwares.
                        localRealm.where<UserKitchenware>()
                                .equalTo(UserKitchenware.ID, userKitchenware.getId())
                                ?.findFirst()
                                ?.deleteFromRealm()
                    }
                }
            }}
                .doOnComplete { Timber.d("Removing kitchenware batterie (${userKitchenwares.size}) : complete") }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Removes every user kitchenware of every appliance.
     */
    fun deleteAllUserKitchenwares() {
        openRealm().use { realm -> realm.executeTransaction { it.delete(UserKitchenware::class.java) } }
    }

    /**
     * Removes the kitchenwares of one user appliance.
     */
    fun deleteUserKitchenwaresByUserAppliance(userApplianceId: String): Completable =
        getUserKitchenwares(userApplianceId, null).flatMapCompletable { removeUserKitchenwares(it) }

    companion object {

        /**
         * A new instance per call; callers close it through use.
         */
        internal fun openRealm(): Realm {
            return Realm.getInstance(configuration)
        }
    }
}
