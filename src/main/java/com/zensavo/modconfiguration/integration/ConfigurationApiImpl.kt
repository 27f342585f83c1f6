/*
 * Serves the configuration module's operations by combining the repository, the gateway and the
 * locale service. Each operation starts from the key given by getApiKey: the gateway's
 * configurationSubject value, or else the app version name. fetchConfiguration and the two
 * synchronous lookups also pass the locale service's region and language. A fetched result is
 * reduced to its best match and handed to gateway.saveConfiguration.
 */
package com.zensavo.modconfiguration.integration

import android.content.Context
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.gateway.ConfigurationMutableGateway
import com.zensavo.modconfiguration.api.repository.ConfigurationRepository
import com.zensavo.modconfiguration.api.repository.model.mapper.toBestMatchConfiguration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modcore.service.core.locale.GSLocaleService
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Configuration Api Implementation (rx interface)
 */
internal class ConfigurationApiImpl(private val context: Context,
                                    private val configurationRepository: ConfigurationRepository,
                                    private val gateway: ConfigurationMutableGateway,
                                    private val localeService: GSLocaleService) : ConfigurationApi, KoinComponent {


    /**
     * Koin lookups from this component resolve against the global Koin context.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun fetchConfiguration(): Single<Configuration> {
        // The key is read when fetchConfiguration is called, not when the Single is subscribed,
        // because getApiKey wraps an already-read value in Single.just. Region and language are
        // read inside flatMap, at subscription. The configuration is saved only after a successful
        // fetch and mapping, so a repository error skips saveConfiguration.
        return getApiKey().flatMap { appVersionName ->
            configurationRepository.getConfiguration(appVersionName, localeService.region, localeService.language)
                    .map { configuration -> configuration.toBestMatchConfiguration() }
                    .doOnSuccess({ configuration -> gateway.saveConfiguration(configuration) })
        }
    }

    override fun clearConfiguration(): Completable {
        return configurationRepository.clearConfigurations()
    }

    // Falls back to the context's version name on error or when nothing was emitted
    private fun getApiKey(): Single<String> {
        // Reads the value the subject holds now; an empty or failed subject gives the app version
        // name as the key (waiting for a first value would never end on an empty subject).
        return Single.just(gateway.configurationSubject.value ?: context.getVersionName())
                .map { it -> it.toString() }
    }

    override fun getAll(): Single<Configurations> {
        // Unlike the fetch and lookup paths, only the key is passed here, with no region or
        // language.
        return getApiKey().flatMap(configurationRepository::getAllConfigurations)
    }

    override fun isConfigurationStored(): Boolean {
        // blockingGet returns at once, since getApiKey wraps a value that was already read.
        val appVersionName = getApiKey().blockingGet()
        val locale = localeService
        return configurationRepository.hasConfiguration(appVersionName, locale.region, locale.language)
    }

    override fun getConfiguration(): Configuration? {
        val appVersionName = getApiKey().blockingGet()
        val locale = localeService
        val configuration = configurationRepository.findConfiguration(appVersionName, locale.region, locale.language)


        // The best-match mapping applies only when the repository found a configuration; otherwise
        // the caller gets null.
        return if (configuration != null) {
            configuration.toBestMatchConfiguration()
        } else null
    }
}
