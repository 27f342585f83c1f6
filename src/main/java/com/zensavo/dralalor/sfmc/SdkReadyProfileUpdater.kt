/*
 * Runs as the SFMCSdk.requestSdk callback for one computed Result. For a signed-in result it first
 * sets the contact's profile id, then writes every app field as a string profile attribute.
 */
package com.zensavo.dralalor.sfmc

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import timber.log.Timber

class SdkReadyProfileUpdater(private val result: SfmcAttributesPublisher.Result,
                             private val publisher: SfmcAttributesPublisher) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        // Unauthenticated results make no setProfileId call here, and only GSIsConnected tells the
        // two cases apart.
        if (result is SfmcAttributesPublisher.Result.Authenticated) {
            sdk.identity.setProfileId(result.personContactId)
        }
        //---- Set profile attributes
        val attributes = mapOf(
                "GSMarket" to result.appInfo.market,
                "GSAppLanguage" to result.appInfo.lang,
                "GSIsConnected" to (result is SfmcAttributesPublisher.Result.Authenticated).toString(),
                "GSBrand" to publisher.brandService.currentBrand.name,
                "GSApplianceDomains" to result.appInfo.domains.joinToString(", "),
                "GSAppVersion" to result.appInfo.appVersion,
                "GSCookieAdvertising" to result.appInfo.cookieAdvertising.toString(),
                "GSCookieTracking" to result.appInfo.cookieTracking.toString(),
                "GSCookiePersonalization" to result.appInfo.cookiePersonalization.toString()
        )

        Timber.d("SFMC # Update # Set Attributes # personalContactId=${(result as? SfmcAttributesPublisher.Result.Authenticated)?.personContactId}, profileAttributes=$attributes")
        // All values are strings: booleans become true or false, and the domain list is joined
        // with comma and space, so [A, B] is sent as A, B.
        sdk.identity.setProfileAttributes(attributes)
    }
}
