/*
 * Connects the configuration module to the bus in both directions. At construction it listens for
 * environment, app info and network packets, each through a ConfigurationConsumer and a
 * ConfigurationPacketHandler given the same number. It then publishes an IdentityPacket naming
 * those packet types, LocalePacket and the module. saveConfiguration turns a Configuration into
 * locale, profile and upgrade packets. The subjects hold the latest value each received and are
 * read by the module directly or through apiKey, configurationSubject and the two observe methods.
 */
package com.zensavo.modconfiguration.integration

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AppInfoPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.autobus.packet.UpgradePacket
import com.zensavo.modconfiguration.api.gateway.ConfigurationMutableGateway
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Bridges the configuration module and the bus. Environment, app info and network packets feed
 * the subjects of their fields.
 */
internal class ConfigurationGatewayImpl(private val autoBus: IAutoBus<BusPacket>) : ConfigurationMutableGateway, BusPassenger<BusPacket> {
    // Fed by ConfigurationPacketHandler, one field of the bus packets each
    @JvmField val apiKeySubject: BehaviorSubject<Any> = BehaviorSubject.create()
    @JvmField val envUrlSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    @JvmField val appVersionSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    @JvmField val packageNameSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    @JvmField val httpClientSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    /**
     * These properties return the same subject objects as the fields, so a value pushed to either
     * is seen through both.
     */
    override val apiKey: BehaviorSubject<Any> get() = apiKeySubject
    // The app version is the version the configuration is asked for
    override val configurationSubject: BehaviorSubject<Any> get() = appVersionSubject

    /**
     * Every packet published from this class carries this name as its last argument.
     */
    private val moduleName = "MOD-Conf"

    /**
     * The three listeners are registered before the IdentityPacket is published, so the gateway is
     * already listening when it announces itself.
     */
    init {
        autoBus
                .listen(SebEnvPacket::class.java)
                .subscribe(ConfigurationConsumer(0, ConfigurationPacketHandler(this, 0)))
        autoBus
                .listen(AppInfoPacket::class.java)
                .subscribe(ConfigurationConsumer(1, ConfigurationPacketHandler(this, 1)))
        autoBus
                .listen(NetworkPacket::class.java)
                .subscribe(ConfigurationConsumer(2, ConfigurationPacketHandler(this, 2)))
        autoBus.publish(IdentityPacket(
                listOf(AppInfoPacket::class.java, SebEnvPacket::class.java, NetworkPacket::class.java),
                mutableListOf<Any>(LocalePacket::class.java),
                moduleName))
    }

    override fun saveConfiguration(configuration: Configuration) {
        Timber.d("Publishing configuration packet %s", configuration)
        // The best-match market and its best locale supply the locale packet and the
        // market-specific profile fields.
        val market = configuration.bestMatchMarket
        val localization = market.bestLocale
        // The variable named locale holds the country, which is passed as the LocalePacket's
        // second argument.
        val locale = localization.country

        autoBus.publish(LocalePacket(localization.lang,
                locale,
                market.name,
                moduleName))

        // rcuMarket and rcuBrand must be non-null, or !! throws NullPointerException after the
        // locale packet is out but before the profile and upgrade packets are sent. A null rcuLang
        // falls back to lang, and a missing APIM key or URL is sent as an empty string.
        autoBus.publish(ProfilePacket(market.rcuBaseUrl,
                market.rcuMarket!!,
                localization.rcuLang ?: localization.lang,
                configuration.rcuClientId,
                market.rcuBrand!!,
                market.profilePerimeter,
                "54.0",
                configuration.apimSubscriptionKey ?: "",
                configuration.apimUrl ?: "",
                moduleName))

        // The upgrade flags are taken from the configuration unchanged.
        autoBus.publish(UpgradePacket(configuration.shouldUpgrade, configuration.mustUpgrade, moduleName))
    }

    /**
     * The environment's base URL and the HTTP client, which the remote source builds its service on.
     */
    override fun observeConfiguration(): Observable<Any> {
        // Callers get the subject itself, so a new subscriber receives the last stored URL at once
        // and later values as they arrive.
        return  envUrlSubject
    }

    override fun observeChanges(): Observable<Any> {
        // The HTTP client subject behaves the same way, replaying its latest value to each new
        // subscriber.
        return httpClientSubject
    }


}
