/*
 * Declares the analytics debug-info use case, keyed by an enum whose constants the view model maps
 * one-to-one onto display titles.
 */
package com.zensavo.dralalor.debug.page.analytics.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase

interface GetDebugAnalyticsUseCase : GetDebugInfoUseCase<GetDebugAnalyticsUseCase.AnalyticsType> {

    enum class AnalyticsType {
        LibVersion,
        Environment,
        Ssid,
        Verbose,
        UserAccept,
        UserId,
        Language,
        Market,
        FirebasePerformance
    }
}
