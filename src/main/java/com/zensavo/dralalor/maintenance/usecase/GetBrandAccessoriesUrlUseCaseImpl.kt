/*
 * Resolves the accessories site URL as a Single. The caller's URL takes precedence over the remote
 * configuration, and only a network URL goes on to userApi.fetchFromUrl. SingleDoOnError reports
 * any error to Crashlytics before the error reaches the subscriber.
 */
package com.zensavo.dralalor.maintenance.usecase

import android.webkit.URLUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnError
import java.net.URL

class GetBrandAccessoriesUrlUseCaseImpl(
    private val remoteConfiguration: DcpRemoteConfigurationWrapper,
    private val userApi: UserApi
) : GetBrandAccessoriesUrlUseCase {

    override fun fetchAccessoriesUrl(url: String?): SingleDoOnError<String> =
        SingleDoOnError<String>(
            (url ?: remoteConfiguration.getBrandAccessoriesUrl())
                ?.takeIf { URLUtil.isNetworkUrl(it) }
                ?.let {
                    // If this completes empty, toSingle emits the already-checked input URL
                    // instead.
                    userApi.fetchFromUrl(it, true)
                        .map(URL::toString)
                        .toSingle(it)
                } ?: Single.error(IllegalArgumentException("The brand accessory url retrieved is invalid")),
            FirebaseCrashlytics.getInstance()::recordException
        )
}
