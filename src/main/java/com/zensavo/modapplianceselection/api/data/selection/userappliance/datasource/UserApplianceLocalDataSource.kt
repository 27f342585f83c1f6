package com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource

import com.zensavo.modapplianceselection.api.data.configuration
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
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
        private fun openRealm() = Realm.getInstance(configuration)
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
