/*
 * Serves appliances parsed from a bundled JSON asset, for use in place of a live source. The asset
 * is read and parsed once in the constructor, which throws if it is empty, and every read then
 * returns that same list. IoT product id matchings are always an empty list.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.datasource

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.utils.readAssetText
import io.reactivex.Single

internal class ApplianceStubDataSource(context: Context) : ApplianceDataSource {

    internal val appliances: List<Appliance>

    override val allAppliances: Single<List<Appliance>>
        get() = Single.just(appliances)

    override val iotProductIds: Single<List<IotApplianceProductIdMatching>>
        get() = Single.just(emptyList())

    init {
        // readAssetText is assumed to return the whole asset as a string.
        val content = context.readAssetText("appliances.json")

        // TextUtils.isEmpty is true for both null and empty text, so either one fails
        // construction.
        if (TextUtils.isEmpty(content)) {
            throw IllegalStateException("Not supposed to be null")
        }

        // The anonymous TypeToken keeps the generic List<Appliance> type for Gson.
        appliances = Gson().fromJson(content, object : TypeToken<List<Appliance>>() {

        }.type)
    }

    override fun getAppliance(applianceId: String): Single<Appliance> {
        // A missing id becomes a NullPointerException error on the Single, not an exception thrown
        // to the caller.
        return Single.create { e ->
            val value = Appliance.findApplianceById(appliances, applianceId)
            if (value != null) {
                e.onSuccess(value)
            } else {
                e.onError(NullPointerException())
            }
        }
    }

}
