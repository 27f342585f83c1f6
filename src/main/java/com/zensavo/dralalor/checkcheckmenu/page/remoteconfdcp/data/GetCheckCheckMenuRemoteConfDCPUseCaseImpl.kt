package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data

import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.dcp.model.market.MarketSpecificSettings
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import io.reactivex.Observable
import io.reactivex.Single

class GetCheckCheckMenuRemoteConfDCPUseCaseImpl(
    val appConfigurationApi: AppConfigurationApi
) : GetCheckCheckMenuRemoteConfDCPUseCase {

    override fun invoke(): Observable<List<CheckCheckMenuInfo<String>>> {
        return Single.fromCallable { appConfigurationApi.getConfiguration()!! }
            .map {
                // The stored configuration's market settings; with no configuration stored, or a
                // market without settings, subscribers get onError.
                Gson().fromJson(it.bestMatchMarket.specificFields, MarketSpecificSettings::class.java)
                    ?: throw IllegalStateException("No market specific settings")
            }
            // Lists every declared field of the market settings through reflection, as the debug
            // page does
            .map { conf ->
                conf::class.java.declaredFields.map {
                    // Needed to read private fields; without it reflective access throws.
                    it.isAccessible = true
                    // A null field value becomes a null value, not the text "null".
                    CheckCheckMenuInfo(it.name, it[conf]?.toString())
                }
            }.toObservable()
    }
}
