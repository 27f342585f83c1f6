/*
 * Combines a local configuration repository and a remote DCP configuration wrapper behind one
 * configuration API, and turns their settings into packets published on an event bus. The current
 * environment is found in the stored domain root by the stored domain and environment keys, and
 * clientId, baseUrl, isEnabled and the legal URL all read from it. registerPush runs the setup in
 * a fixed order: load the JSON files, call reset to publish environment, network and IoT packets,
 * then fetch the remote configuration. That fetch passes through setConfiguration, which publishes
 * the profile and legal packets, and the chain finally emits the domain key.
 */
package com.zensavo.dralalor.appconfig

import android.content.Context
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepository
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Environment
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.BrandData
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IotEnvPacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Members not overridden here are forwarded to the two injected objects through interface
 * delegation, and the explicit overrides below take precedence over the delegated ones.
 */
class AppConfigurationApiImpl(
        private val context: Context,
        private val publishApplianceSelectionPacket: PublishApplianceSelectionPacketUseCase,
        private val localConfigurationRepository: LocalConfigurationRepository,
        private val dcpRemoteConfigurationWrapper: DcpRemoteConfigurationWrapper,
        private val autoBus: IAutoBus<BusPacket>,
        private val httpClient: OkHttpClient
) : AppConfigurationApi,
        LocalConfigurationRepository by localConfigurationRepository,
        DcpRemoteConfigurationWrapper by dcpRemoteConfigurationWrapper {

    /**
     * Both parts come from app resources: the domain key string and the id of the app name string.
     */
    override val domain: GSDomain get() = GSDomain(context.getString(R.string.domainKey), R.string.app_name)

    override val clientId: String get() {
        val brandName = localConfigurationRepository.getBrandName()
        // A brand chosen in the CheckCheck menu provides its own API key
        BrandData.findByBrandLabel(brandName)?.let { brand ->
            brand.apiKey?.let {
                return it
            }
        }

        // Falls back to the environment's key, and to an empty string when no environment matches
        // the stored keys.
        return environment?.api_key.orEmpty()
    }

    // Without CDN, the first host label gets a "-direct" suffix
    override val baseUrl: String get() = environment?.url
            ?.let { url ->
                if (isCdnEnabled()) url
                else url.split(".")
                        .toMutableList()
                        .apply { this[0] = "${this[0]}-direct" }
                        .joinToString(".")
            }.orEmpty()

    override val token: String get() = context.getString(R.string.app_name)

    /**
     * All three values are read from the stored keys at call time, which is why registerPush calls
     * this only after loadJsonFiles has completed.
     */
    override fun reset() {
        clientId.let { autoBus.publish(SebEnvPacket(it, getDomainKey(), baseUrl)) }
        autoBus.publish(NetworkPacket(httpClient))
        autoBus.publish(IotEnvPacket(context.getString(R.string.iotPlatformAttachPoliciesEndpoint)))
    }

    /**
     * Answered by the delegated hasDomainRoot check alone.
     */
    override val isRegistered: Boolean get() {
        return hasDomainRoot()
    }

    override fun getConfiguration() = dcpRemoteConfigurationWrapper.getConfiguration()

    /**
     * Each fetched configuration is handed on to the modules by [setConfiguration].
     */
    override fun fetchConfiguration(): Single<Configuration> =
            dcpRemoteConfigurationWrapper.fetchConfiguration().map { configuration -> setConfiguration(configuration); configuration }

    /**
     * Get the mapped configuration
     *
     * @return the mapped configuration
     */
    override fun getMappedConfiguration(): Single<Unit> = dcpRemoteConfigurationWrapper.getMappedConfiguration()

    /**
     * The appliance selection packet is published first, with this class's simple name as its
     * argument.
     */
    override fun setConfiguration(configuration: Configuration) {

        publishApplianceSelectionPacket.publish(javaClass.simpleName)

        val bestMatchMarket = configuration.bestMatchMarket
        // The profile packet is sent only when market, language and brand are all non-null; if any
        // is missing it is skipped without a log.
        bestMatchMarket.rcuMarket?.let { market ->
            bestMatchMarket.bestLocale.rcuLang?.let { locale ->
                bestMatchMarket.rcuBrand?.let { brand ->
                    val apiManagerUrl = configuration.apimUrl ?: run {
                        Timber.w("Profile # Take care, can't retrieve API Manager URL, please check DCP Configuration")
                        ""
                    }

                    // A missing API Manager URL or subscription key is logged and replaced by an
                    // empty string, so the profile packet is still sent.
                    val apiManagerSubscriptionKey = configuration.apimSubscriptionKey ?: run {
                        Timber.w("Profile # Take care, can't retrieve API Manager Subscription Key, please check DCP Configuration")
                        ""
                    }

                    // The Salesforce API version defaults to "54.0" when none is configured.
                    autoBus.publish(ProfilePacket(
                            bestMatchMarket.rcuBaseUrl,
                            market,
                            locale,
                            configuration.rcuClientId,
                            brand,
                            bestMatchMarket.profilePerimeter,
                            getSalesforceApiVersion() ?: "54.0",
                            apiManagerSubscriptionKey,
                            apiManagerUrl,
                            "AppConfigurationApi"
                    ))
                }
            }
        }

        // Sent whether or not the profile packet was, with an empty base URL when no environment
        // matches and version "1.0.0" by default.
        autoBus.publish(
                LegalPacket(
                        legalBaseUrl = environment?.url_legal.orEmpty(),
                        legalWebViewVersion = getLegalWebViewVersion() ?: "1.0.0"
                )
        )
    }

    override fun getLocalConfiguration() = localConfigurationRepository.getLocalConfiguration()

    override fun saveLocalConfiguration(localConfiguration: LocalConfiguration) = localConfigurationRepository.saveLocalConfiguration(localConfiguration)

    /**
     * False both for a non-PROD environment and when no environment matches.
     */
    override val isEnabled: Boolean get() = environment?.name == "PROD"

    override val environment: Environment? get() {
        val domainRoot = localConfigurationRepository.getDomainRoot()
        val domainKey = localConfigurationRepository.getDomainKey()
        val environmentKey = localConfigurationRepository.getEnvironmentKey()
        // Takes the first domain named like the domain key, then its first environment named like
        // the environment key; with duplicate names the first wins, and a miss at either step
        // yields null.
        return domainRoot.domains
                .firstOrNull { it.name == domainKey }
                ?.environments
                ?.firstOrNull { it.name == environmentKey }
    }

    /**
     * Each step starts only after the previous one completes, and a failure at any step ends the
     * Single with that error. A fetch lasting over 60 seconds fails with a TimeoutException.
     * Because the domain key is read after setConfiguration has run, subscribers receive it only
     * once the configuration packets are published.
     */
    override fun registerPush() =
            localConfigurationRepository.loadJsonFiles(context)
                    .andThen(Completable.fromAction { reset() })
                    .andThen(
                            fetchConfiguration()
                                    .timeout(60, TimeUnit.SECONDS)
                                    .map { getDomainKey() }
                    )
}
