/*
 * Builds the analytics snapshot from the tracking module's config, its preference helper, Hawk
 * storage and Firebase Performance, and emits it as a single list. Observable.just means every
 * value is read when invoke runs, not on subscription, so seeing changes needs a new call. Rows
 * come in the same order as the AnalyticsType constants are declared, and each type appears
 * exactly once.
 */
package com.zensavo.dralalor.checkcheckmenu.page.analytics.data

import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable

class GetCheckCheckMenuAnalyticsUseCaseImpl(
        private val fenlaVelApi: FenlaVelApi,
        private val fenlaVelPrefHelper: FenlaVelPrefHelper
) : GetCheckCheckMenuAnalyticsUseCase {

    override fun invoke(): Observable<List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<GetCheckCheckMenuAnalyticsUseCase.AnalyticsType>>> {
        // One config read is shared by the Environment, Ssid, Language and Market rows, so all
        // four come from the same snapshot.
        val moduleConfig = fenlaVelApi.moduleConfig
            // LibVersion and Verbose are fixed text, not read from any source, so Verbose always
            // shows false. Booleans are turned into text with toString. A null value, such as a
            // user_id missing from Hawk, reaches the view model, which shows it as NONE.
            return Observable.just(listOf(
                CheckCheckMenuInfo(
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.LibVersion,
                    "28.0.0"
                ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Environment,
                moduleConfig.environment
            ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Ssid,
                moduleConfig.ssid
            ),
            CheckCheckMenuInfo(
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Verbose,
                    false.toString()
            ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.UserAccept,
                fenlaVelPrefHelper.isAudienceFlagSet.toString()
            ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.UserId,
                Hawk.get<String>("user_id")
            ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Language,
                moduleConfig.appLanguage
            ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Market,
                moduleConfig.appMarket
            ),
            CheckCheckMenuInfo(
                GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.FirebasePerformance,
                FirebasePerformance.getInstance().isPerformanceCollectionEnabled.toString()
            )
        ))
    }

}
