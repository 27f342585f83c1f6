package com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import io.reactivex.Completable
import io.reactivex.Single

/**
 * All methods return cold Rx types; no database work happens until subscription.
 */
interface UserKitchenwareDataSource {

    /**
     * Return the list of all [UserKitchenware].
     */
    val allUserKitchenwares: Single<List<UserKitchenware>>

    /**
     * Replace the current saved list of [UserKitchenware] by the one in parameter.
     *
     * @param userKitchenwares List of [UserKitchenware] to save in local DB
     */
    fun replaceUserKitchenwares(userApplianceId: String, userKitchenwares: List<UserKitchenware>): Completable

    /**
     * Return a [Single] with the list of [UserKitchenware] registered in local DB.
     *
     * @return [Single] with the list of [UserKitchenware] registered in local DB.
     */
    fun getUserKitchenwares(userApplianceId: String, availability: Boolean? = null): Single<List<UserKitchenware>>

    /**
     * Remove the list of [UserKitchenware] from local DB.
     *
     * @param userKitchenwares List of [UserKitchenware] to remove in local DB
     *
     * @return a [Completable] indicating delete's availability
     */
    fun removeUserKitchenwares(userKitchenwares: List<UserKitchenware>): Completable
}
