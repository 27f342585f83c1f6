/*
 * Publishes app and user state to the Marketing Cloud contact. start merges seven sources into
 * SfmcAppData through AppDataCombiner and drops snapshots taken before the SDK reports a
 * successful init. Each remaining snapshot becomes a Result, with the cached profile looked up
 * only for signed-in users, and SdkReadyProfileUpdater writes that Result. Result and its AppInfo
 * carry only what gets written, without the two status flags that steer the chain.
 */
package com.zensavo.dralalor.sfmc

import android.content.Context
import com.zensavo.autobus.packet.SFMCPacket
import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.sfmc.autobus.SfmcGateway
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserGateway

class SfmcAttributesPublisher(val context: Context,
                              val userApi: UserApi,
                              val localService: GSLocaleService,
                              val sfmcGateway: SfmcGateway,
                              val userGateway: UserGateway,
                              val appConfiguration: AppConfigurationApi,
                              val brandService: GSBrandService,
                              val fenlaVelGateway: FenlaVelGateway) {

    /**
     * Pushes the app data to the SFMC contact each time one of its sources changes, once the SDK is
     * initialized; a signed-in user is one whose access token is set.
     */
    fun start() {
        // Kept in one variable because two flags come from it, and each map below subscribes to it
        // separately.
        val cookiePurposes = fenlaVelGateway.observeCookiePurposes()
        // combineLatest emits nothing until every source has emitted once, then emits again on any
        // change with the latest value of each. startWith(false) lets it start before any token
        // arrives, and the version source emits just once. By AppDataCombiner's parameter order,
        // tracking state becomes cookieTracking, the custom purpose becomes cookiePersonalization
        // and the advertising purpose becomes cookieAdvertising. flatMapSingle does not cancel
        // earlier lookups, so pushes follow completion order, and an error reaching the subscriber
        // is logged and ends the chain.
        Observables.combineLatest(
                userGateway.accessToken.map { it.isNotEmpty() }.startWith(false),
                localService.observeLocaleConfiguration().map { LocaleChangedEvent(it, false) },
                sfmcGateway.statusSubject().map { (it as SFMCPacket).initSuccess },
                Observable.just(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()),
                fenlaVelGateway.observeTrackingState(),
                cookiePurposes.map { it.contains("custom") },
                cookiePurposes.map { it.contains("advertising") },
                AppDataCombiner(this))
                .filter { SfmcUpdateCallback(0).invoke(it) as Boolean }
                .flatMapSingle { SfmcUpdateStep(this, 0).invoke(it) as Single<Result> }
                .subscribe({ SfmcUpdateStep(this, 1).invoke(it) }, { SfmcUpdateCallback(1).invoke(it) })
    }

    /**
     * Sealed so the pusher can tell the two cases apart by type; Authenticated is built only from
     * a profile with a non-blank personContactId, with null names replaced by empty strings.
     */
    sealed class Result(open val appInfo: AppInfo) {
        data class Authenticated(val personContactId: String,
                                 val firstName: String,
                                 val lastName: String,
                                 override val appInfo: AppInfo) : Result(appInfo)

        /**
         * Used for signed-out users and as the fallback when the profile read fails or has no
         * contact id.
         */
        data class Unauthenticated(override val appInfo: AppInfo) : Result(appInfo)

        /**
         * Holds the values written as profile attributes: SfmcAppData without the sign-in and
         * SDK-init flags.
         */
        data class AppInfo(val domains: List<String>,
                           val appVersion: String,
                           val lang: String,
                           val market: String,
                           val cookieAdvertising: Boolean,
                           val cookieTracking: Boolean,
                           val cookiePersonalization: Boolean) {
            override fun toString(): String {
                return "AppInfo(" +
                        "domains=$domains, " +
                        "appVersion=$appVersion, " +
                        "lang=$lang, " +
                        "market=$market, " +
                        "cookieAdvertising=$cookieAdvertising, " +
                        "cookieTracking=$cookieTracking, " +
                        "cookiePersonalization=$cookiePersonalization)"
            }

            companion object {

                /**
                 * Copies field by field and drops the two flags, which have already chosen the
                 * chain's path.
                 */
                fun fromAppData(sfmcAppData: SfmcAppData): AppInfo {
                    return AppInfo(sfmcAppData.domains,
                            sfmcAppData.appVersion,
                            sfmcAppData.lang,
                            sfmcAppData.market,
                            sfmcAppData.cookieAdvertising,
                            sfmcAppData.cookieTracking,
                            sfmcAppData.cookiePersonalization)
                }
            }
        }
    }

    /**
     * One combined snapshot: isUserAuthenticated selects the profile lookup and
     * isSfmcSDKInitialized gates the push, while the rest flows into AppInfo.
     */
    data class SfmcAppData(val isUserAuthenticated: Boolean,
                           val isSfmcSDKInitialized: Boolean,
                           val appVersion: String,
                           val lang: String,
                           val market: String,
                           val domains: List<String>,
                           val cookieAdvertising: Boolean,
                           val cookieTracking: Boolean,
                           val cookiePersonalization: Boolean) {
        override fun toString(): String {
            return "SfmcAppData(" +
                    "isUserAuthenticated=$isUserAuthenticated, " +
                    "isSfmcSDKInitialized=$isSfmcSDKInitialized, " +
                    "appVersion=$appVersion, " +
                    "lang=$lang, " +
                    "market=$market, " +
                    "domains=$domains, " +
                    "cookieAdvertising=$cookieAdvertising, " +
                    "cookieTracking=$cookieTracking, " +
                    "cookiePersonalization=$cookiePersonalization)"
        }
    }
}
