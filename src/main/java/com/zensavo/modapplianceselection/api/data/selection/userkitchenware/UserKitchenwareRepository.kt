package com.zensavo.modapplianceselection.api.data.selection.userkitchenware

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's kitchenware, as the appliance selection API reads and changes it.
 */
interface UserKitchenwareRepository {
    fun replaceUserKitchenwares(userApplianceId: String, userKitchenwares: List<UserKitchenware>): Completable

    fun getUserKitchenwares(userApplianceId: String, availability: Boolean?): Single<List<UserKitchenware>>

    fun removeUserKitchenwares(userKitchenwares: List<UserKitchenware>): Completable

    fun deleteUserKitchenwaresByUserAppliance(userApplianceId: String): Completable
}
