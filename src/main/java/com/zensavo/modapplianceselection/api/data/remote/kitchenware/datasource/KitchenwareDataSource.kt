/*
 * Read contract shared by the Realm, network and asset-backed sources; the repository's remote
 * slot accepts any of them.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Single

internal interface KitchenwareDataSource {
    fun getKitchenwareByKey(key: String, applianceGroupId: String): Single<Kitchenware>
    fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): Single<List<Kitchenware>>
}
