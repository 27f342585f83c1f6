/*
 * Carries the publisher chain's data-dependent steps, chosen by kind. For a signed-in snapshot,
 * kind 0 wraps that snapshot in a kind 2 instance, so the fetched profile is merged with the app
 * data that requested it. Kind 1 later receives the finished Result. invoke returns Any, so each
 * caller casts to the type its kind yields.
 */
package com.zensavo.dralalor.sfmc

import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.reactivex.Single

// kind 0: app data to a Single of Result (captured: publisher)
// kind 1: pushes a Result to the SFMC SDK (captured: publisher)
// other kinds: profile to Result (captured: app data)
class SfmcUpdateStep(private val captured: Any, private val kind: Int) : Function1<Any, Any> {

    override fun invoke(item: Any): Any {
        return when (kind) {
            0 -> {
                val appData = item as SfmcAttributesPublisher.SfmcAppData
                // Any failure of the cached profile read is replaced by an Unauthenticated result,
                // so profile errors never reach the chain's error handler.
                if (appData.isUserAuthenticated) {
                    (captured as SfmcAttributesPublisher).userApi.cachedProfile
                            .map(FunctionAdapter2(0, SfmcUpdateStep(appData, 2)))
                            .onErrorReturnItem(SfmcAttributesPublisher.Result.Unauthenticated(SfmcAttributesPublisher.Result.AppInfo.fromAppData(appData)))
                } else {
                    Single.just<SfmcAttributesPublisher.Result>(SfmcAttributesPublisher.Result.Unauthenticated(SfmcAttributesPublisher.Result.AppInfo.fromAppData(appData)))
                }
            }
            1 -> {
                val result = item as SfmcAttributesPublisher.Result
                // The push waits for the SDK's ready callback, and this step returns at once.
                SFMCSdk.requestSdk(SdkReadyProfileUpdater(result, captured as SfmcAttributesPublisher))
                Unit
            }
            else -> {
                val profile = item as Profile
                val appData = captured as SfmcAttributesPublisher.SfmcAppData
                val personContactId = profile.personContactId
                // A null, empty or blank id such as "  " yields Unauthenticated even for a
                // signed-in user.
                if (!personContactId.isNullOrBlank()) {
                    SfmcAttributesPublisher.Result.Authenticated(
                            personContactId,
                            profile.firstName ?: "",
                            profile.lastName ?: "",
                            SfmcAttributesPublisher.Result.AppInfo.fromAppData(appData))
                } else {
                    SfmcAttributesPublisher.Result.Unauthenticated(SfmcAttributesPublisher.Result.AppInfo.fromAppData(appData))
                }
            }
        }
    }
}
