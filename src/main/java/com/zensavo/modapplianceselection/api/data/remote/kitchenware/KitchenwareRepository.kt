package com.zensavo.modapplianceselection.api.data.remote.kitchenware

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Completable
import io.reactivex.Single

internal interface KitchenwareRepository {

    /**
     * Looks up one kitchenware by key within an appliance group; the Single fails when no match is
     * found in any source.
     */
    fun getKitchenwareByKey(key: String, applianceGroupId: String): Single<Kitchenware>

    /**
     * Returns a filtered list of Kitchenware.
     *
     * @param applianceGroupId The appliance group id to filter the entities to return.
     * @param selectable       Filter to decide if we want only selectable kitchen stuff, not selectable or both.
     * @return the list of filtered Kitchenware.
     */
    fun getKitchenwareList(applianceGroupId: String, selectable: Boolean? = null): Single<MutableList<Kitchenware>>

    /**
     * Reads every locally stored kitchenware, with no group or selectable filter.
     */
    fun getAllKitchenware(): Single<MutableList<Kitchenware>>
    fun clearAppliances(): Completable
}
