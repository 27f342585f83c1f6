/*
 * Specialises the info use case to analytics keys. Each AnalyticsType constant names one row, and
 * the view model uses that name as the row's title.
 */
package com.zensavo.dralalor.checkcheckmenu.page.analytics.data

import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase

interface GetCheckCheckMenuAnalyticsUseCase : GetCheckCheckMenuInfoUseCase<GetCheckCheckMenuAnalyticsUseCase.AnalyticsType> {
    enum class AnalyticsType {
        LibVersion,
        Environment,
        Ssid,
        Verbose,
        UserAccept,
        UserId,
        Language,
        Market,
        FirebasePerformance,
    }
}
