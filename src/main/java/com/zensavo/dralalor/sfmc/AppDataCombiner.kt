/*
 * Builds the app data snapshot that the publisher's combineLatest chain emits, taking the latest
 * value from each of seven sources and packing it, with the configured domain name, into
 * SfmcAppData. It is called again on every source change, so each call logs and returns a new
 * object.
 */
package com.zensavo.dralalor.sfmc

import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent
import timber.log.Timber

class AppDataCombiner(private val publisher: SfmcAttributesPublisher) :
        Function7<Boolean, LocaleChangedEvent, Boolean, String, Boolean, Boolean, Boolean, SfmcAttributesPublisher.SfmcAppData> {

    override fun invoke(isUserAuthenticated: Boolean,
                        localChangeEvent: LocaleChangedEvent,
                        isSfmcSDKInitialized: Boolean,
                        appVersion: String,
                        cookieTracking: Boolean,
                        cookiePersonalization: Boolean,
                        cookieAdvertising: Boolean): SfmcAttributesPublisher.SfmcAppData {
        val localeConfiguration = localChangeEvent.configuration
        // Always a one-element list: the localized name of the configured domain, read through the
        // publisher's context.
        val domains = listOf(publisher.context.getString(publisher.appConfiguration.domain.nameResId))
        val appData = SfmcAttributesPublisher.SfmcAppData(
                isUserAuthenticated,
                isSfmcSDKInitialized,
                appVersion,
                localeConfiguration.language,
                localeConfiguration.market,
                domains,
                cookieAdvertising,
                cookieTracking,
                cookiePersonalization
        )
        Timber.d("SFMC # Update # sfcmModel=$appData")
        return appData
    }
}
