package com.zensavo.modconfiguration.api.repository.remote

import com.zensavo.modconfiguration.api.repository.remote.retrofit.ConfigurationRetrofitInterface
import io.reactivex.functions.BiFunction

/**
 * BiFunction combiner to get all configurations for the API key passed in parameter.
 */
class GetAllCombiner internal constructor(private val versionName: String) : BiFunction<Any, Any, Any> {
    /**
     * valueA must be the Retrofit service and valueB the API key, matching the combineLatest
     * order; swapping them fails the casts with ClassCastException. The returned call is only
     * subscribed by the caller.
     */
    override fun apply(valueA: Any, valueB: Any) =
        (valueA as ConfigurationRetrofitInterface).fetchConfiguration(valueB as String, versionName)

}
