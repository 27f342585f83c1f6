/*
 * Builds the debug rows by reading the current app configuration and parsing the best-matching
 * market's specificFields JSON into MarketSpecificSettings with Gson. Each declared field then
 * becomes a name/value entry through reflection. The work runs only when subscribed, and the
 * result is emitted as one list.
 */
package com.zensavo.dralalor.debug.page.remoteconfdcp.data

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.dcp.model.market.MarketSpecificSettings
import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase
import io.reactivex.Observable
import io.reactivex.Single

class GetDebugRemoteConfDCPUseCaseImpl(private val appConfigurationApi: AppConfigurationApi) :
        GetDebugRemoteConfDCPUseCase {
    override fun invoke(): Observable<List<GetDebugInfoUseCase.DebugInfo<String>>> {
        // fromCallable delays the read until subscription, and an exception thrown here becomes an
        // error in the stream instead of escaping to the caller.
        return Single.fromCallable { appConfigurationApi.getConfiguration()!! }
                .map {
                    // A null parse result becomes an error, so the chain never emits null.
                    Gson().fromJson(it.bestMatchMarket.specificFields, MarketSpecificSettings::class.java)
                            ?: throw IllegalStateException("TODO")
                }
                // Lists every declared field of the market settings through reflection
                .map { conf ->
                    conf::class.java.declaredFields.map {
                        // Private fields need this before they can be read; declaredFields
                        // includes only fields declared on this class, not on its superclasses.
                        it.isAccessible = true
                        GetDebugInfoUseCase.DebugInfo(it.name, it[conf]?.toString())
                    }
                }.toObservable()
    }
}
