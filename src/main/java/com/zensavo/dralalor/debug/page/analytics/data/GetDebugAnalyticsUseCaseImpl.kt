/*
 * Builds a fixed list of nine analytics debug entries from the module config, the preference
 * helper, Hawk storage and Firebase Performance. It wraps that list in an Observable that emits it
 * once and then completes.
 */
package com.zensavo.dralalor.debug.page.analytics.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase
import com.google.firebase.perf.FirebasePerformance
import com.orhanobut.hawk.Hawk
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import io.reactivex.Observable

internal class GetDebugAnalyticsUseCaseImpl(
    private val fenlaVelApi: FenlaVelApi,
    private val fenlaVelPrefHelper: FenlaVelPrefHelper
) : GetDebugAnalyticsUseCase {

    override fun invoke(): Observable<List<GetDebugInfoUseCase.DebugInfo<GetDebugAnalyticsUseCase.AnalyticsType>>> {
        // Read once, so the four entries taken from the config all come from the same config
        // object.
        val moduleConfig = fenlaVelApi.moduleConfig

        // All values are read when invoke runs, not when the Observable is subscribed, so
        // resubscribing replays the same snapshot; the view model calls invoke again for each
        // GetData.
        return Observable.just(
            listOf(
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.LibVersion, "21.0.3"),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.Environment, moduleConfig.environment),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.Ssid, moduleConfig.ssid),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.Verbose, false.toString()),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.UserAccept, fenlaVelPrefHelper.isAudienceFlagSet.toString()),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.UserId, Hawk.get<String>("user_id")),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.Language, moduleConfig.appLanguage),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.Market, moduleConfig.appMarket),
                GetDebugInfoUseCase.DebugInfo(GetDebugAnalyticsUseCase.AnalyticsType.FirebasePerformance, FirebasePerformance.getInstance().isPerformanceCollectionEnabled.toString())
            )
        )
    }
}
