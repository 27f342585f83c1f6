package com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource

import com.zensavo.modapplianceselection.api.data.configuration
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import timber.log.Timber

/**
 * Local DataSource class dealing with Realm (local DB) to get user appliance.
 */
class UserApplianceLocalDataSource : UserApplianceDataSource {

    /**
     * Each call opens a new Realm instance from the shared configuration, and the caller must
     * close it, which every use here does with use.
     */
    companion object {
        fun openRealm() = Realm.getInstance(configuration)
    }

    /**
     * All the user appliances in local db, detached from Realm.
     */
    fun getUserAppliances(): List<UserAppliance> =
            openRealm().use { it.copyFromRealm(it.where(UserAppliance::class.java).findAll()) }

    /**
     * One user appliance by id; throws [ElementNotFoundException] when no user appliance has it.
     */
    fun getUserAppliance(userApplianceId: String): UserAppliance = openRealm().use {
        it.where(UserAppliance::class.java).equalTo(UserAppliance.ID, userApplianceId).findFirst()
                ?.let { userAppliance -> it.copyFromRealm(userAppliance) }
                ?: throw ElementNotFoundException("get from id UserAppliance with id $userApplianceId not found!")
    }

    /**
     * Sets the nickname of a user appliance; a null nickname resets it.
     */
    fun updateNickname(userApplianceId: String, nickname: String?): Completable = Completable.fromAction {
        openRealm().use {
            it.executeTransaction { realm ->
                realm.where(UserAppliance::class.java).equalTo(UserAppliance.ID, userApplianceId).findFirst()
                        ?.let { userAppliance -> userAppliance.nickname = nickname; realm.copyToRealmOrUpdate(userAppliance) }
            }
        }
    }.subscribeOn(Schedulers.io())

    fun saveUserAppliance(userAppliance: UserAppliance) {
        openRealm().use { it.executeTransaction { realm -> realm.copyToRealmOrUpdate(userAppliance) } }
    }

    /**
     * Replaces the old user appliances by the new ones: the old ones missing from the new list are
     * deleted with their kitchenwares, then the new ones are written. Emits the saved list.
     */
    fun replaceAppliances(oldUserAppliances: List<UserAppliance>, userAppliances: List<UserAppliance>): Single<List<UserAppliance>> {
        val removed = oldUserAppliances.filter { old -> userAppliances.none { it.id == old.id } }
        return deleteUserAppliancePossessions(removed)
                .andThen(Completable.fromAction {
                    openRealm().use {
                        it.executeTransaction { realm ->
                            removed.forEach { old -> realm.where(UserAppliance::class.java).equalTo(UserAppliance.ID, old.id).findFirst()?.deleteFromRealm() }
                            realm.copyToRealmOrUpdate(userAppliances)
                        }
                    }
                })
                .toSingleDefault(userAppliances)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the kitchenwares owned through the given user appliances.
     */
    fun deleteUserAppliancePossessions(userAppliances: List<UserAppliance>): Completable = Completable.fromAction {
        val ids = userAppliances.map { it.id }.toTypedArray()
        if (ids.isNotEmpty()) {
            openRealm().use {
                it.executeTransaction { realm ->
                    realm.where(UserKitchenware::class.java).`in`(UserKitchenware.USER_APPLIANCE_ID, ids).findAll().deleteAllFromRealm()
                }
            }
        }
    }.subscribeOn(Schedulers.io())

    fun deleteUserAppliance(userAppliance: UserAppliance): Completable = deleteUserAppliance(userAppliance.id, userAppliance.nickname)

    fun clearAppliances() {
        openRealm().use { it.executeTransaction { realm -> realm.delete(UserAppliance::class.java) } }
    }

    /**
     * Delete of a user appliance in local db.
     *
     * @param userApplianceId Id of the user appliance to delete
     *
     * @return a [Completable] indicating delete's availability
     */
    fun deleteUserAppliance(userApplianceId: String, nickname: String? = null): Completable {

        // Create Scheduler.io to handle Realm operation
        val localDataSourceScheduler = Schedulers.io()

        // Nothing runs until subscription, and every subscription repeats the delete.
        return Completable.fromAction {
            // use closes the Realm even when the transaction throws, so each subscription never
            // leaks an instance on the io thread.
            openRealm().use {
                it.executeTransaction { realm ->
                    val result = realm.where(UserAppliance::class.java)
                            .equalTo(UserAppliance.ID, userApplianceId)
                            .findFirst()
                    // No match is not an error: the Completable still completes and the completion
                    // log is still written.
                    result?.deleteFromRealm()
                }
            }
        }.subscribeOn(localDataSourceScheduler)
                .doOnComplete {
                    Timber.d("Deleting UserAppliance complete : id=$userApplianceId nickname=$nickname")
                }
    }
}
