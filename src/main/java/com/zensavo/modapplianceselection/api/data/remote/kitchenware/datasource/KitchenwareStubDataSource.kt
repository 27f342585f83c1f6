/*
 * Serves kitchenware from a bundled JSON asset that Gson parses once at construction. All
 * filtering happens in memory, with no Realm or network. Construction throws IllegalStateException
 * when the asset text is null or empty.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.utils.readAssetText
import io.reactivex.Single

internal class KitchenwareStubDataSource(context: Context) : KitchenwareDataSource {

    internal val kitchenwareList: MutableList<Kitchenware>

    init {
        val readAsset = context.readAssetText("kitchenware.json")
        if (TextUtils.isEmpty(readAsset)) { throw IllegalStateException("Not supposed to be null") }
        kitchenwareList = Gson().fromJson(readAsset, object : TypeToken<MutableList<Kitchenware>>() {}.type)
    }

    override fun getKitchenwareByKey(key: String, applianceGroupId: String): Single<Kitchenware> {
        // Matches on both key and group and returns the first hit. With no hit it fails with
        // NoSuchElementException.
        return Single.create({ singleEmitter ->
            kitchenwareList.firstOrNull { w -> w.key == key && w.applianceGroupId.equals(applianceGroupId) }
                    ?.let(singleEmitter::onSuccess) ?: singleEmitter.onError(NoSuchElementException())
        })
    }

    override fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): Single<List<Kitchenware>> {
        // A null selectable keeps every item in the group; false keeps only items whose
        // isSelectable is false. The result is a new list, so callers never hold kitchenwareList
        // itself.
        return Single.just(kitchenwareList.filter { w -> w.applianceGroupId.equals(applianceGroupId) && (selectable == null || w.isSelectable == selectable) }.toMutableList())
    }

}
