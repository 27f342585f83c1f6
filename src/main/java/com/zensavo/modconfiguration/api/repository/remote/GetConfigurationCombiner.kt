package com.zensavo.modconfiguration.api.repository.remote

import com.zensavo.modconfiguration.api.repository.remote.retrofit.ConfigurationRetrofitInterface
import io.reactivex.functions.BiFunction

/**
 * BiFunction combiner to get the configuration matching the API key, country and lang passed in parameters.
 */
class GetConfigurationCombiner internal constructor(private val versionName: String, val country: String, val lang: String) : BiFunction<Any, Any, Any> {
    /**
     * The Retrofit service must come first and the API key second, the order
     * ConfigurationRemoteDataSourceImpl passes them in. The returned call is not executed here;
     * the caller flattens it.
     */
    override fun apply(valueA: Any, valueB: Any) =
            (valueA as ConfigurationRetrofitInterface).fetchConfigurationForLocale(valueB as String, versionName, country, lang)
}
