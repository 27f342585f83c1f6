package com.zensavo.modapplianceselection.api.data.selection.userappliance

import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletablePeek

interface UserApplianceRepository {
    /**
     * Resetting a nickname and renaming return the same kind of completable as deleting by id,
     * since both go through the local delete call.
     */
    fun resetNickname(userApplianceId: String): CompletablePeek

    fun renameAppliance(userApplianceId: String, newNickname: String): CompletablePeek

    fun getAppliances(): Single<List<UserAppliance>>

    fun getAppliance(userApplianceId: String): Single<UserAppliance>

    fun replaceAppliances(userAppliances: List<UserAppliance>): Completable

    fun saveAppliance(userAppliance: UserAppliance): Completable

    fun deleteAppliances(userAppliancesIds: List<String>): Completable

    fun clearAppliances(): Completable

    fun refreshAppliances(): Completable

    /**
     * Callers must be ready for this to throw instead of returning.
     */
    fun runApplianceTasks(userApplianceId: String): CompletableAndThenCompletable

    fun addChangeListener(connectionListener: UserAppliancesChangeListener)

    /**
     * Only an OwnedApplianceFragment can be removed, while any UserAppliancesChangeListener can be
     * added.
     */
    fun removeChangeListener(connectionListener: OwnedApplianceFragment)
}
