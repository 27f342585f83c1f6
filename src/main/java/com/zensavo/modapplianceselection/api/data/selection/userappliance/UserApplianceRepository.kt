/*
 * Declares the reactive operations for reading, saving, renaming and removing a user's appliances,
 * and for registering listeners that are told about changes.
 */
package com.zensavo.modapplianceselection.api.data.selection.userappliance

import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import io.reactivex.Completable
import io.reactivex.Single

interface UserApplianceRepository {
    /**
     * Resetting a nickname and renaming both set the nickname in the local store.
     */
    fun resetNickname(userApplianceId: String): Completable

    fun renameAppliance(userApplianceId: String, newNickname: String): Completable

    fun getAppliances(): Single<List<UserAppliance>>

    fun getAppliance(userApplianceId: String): Single<UserAppliance>

    /**
     * Replaces the stored set of user appliances with the given list.
     */
    fun replaceAppliances(userAppliances: List<UserAppliance>): Completable

    fun saveAppliance(userAppliance: UserAppliance): Completable

    /**
     * Takes user appliance ids, not appliance ids.
     */
    fun deleteAppliances(userAppliancesIds: List<String>): Completable

    fun clearAppliances(): Completable

    /**
     * Completes without a value, so callers learn of changes through the change listeners.
     */
    fun refreshAppliances(): Completable

    fun runApplianceTasks(userApplianceId: String): Completable

    fun addChangeListener(connectionListener: UserAppliancesChangeListener)

    /**
     * Removes a listener added with addChangeListener.
     */
    fun removeChangeListener(connectionListener: UserAppliancesChangeListener)
}
