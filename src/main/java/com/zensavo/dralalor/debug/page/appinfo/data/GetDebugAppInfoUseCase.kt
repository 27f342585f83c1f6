/*
 * Specialises the generic debug-info use case so that each returned entry is keyed by an
 * AppInfoType.
 */
package com.zensavo.dralalor.debug.page.appinfo.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase

interface GetDebugAppInfoUseCase : GetDebugInfoUseCase<GetDebugAppInfoUseCase.AppInfoType> {
    /**
     * Declaration order matches the order in which GetDebugAppInfoUseCaseImpl emits its entries.
     */
    enum class AppInfoType {
        VersionName,
        VersionCode,
        BuildDate,
        Brand,
        Environment,
        Domain,
        CDN,
        ApiKey,
        Language,
        Market,
        Device,
        AndroidApi,
        FirebaseToken,
        IotCognitoPoolId,
        IotMqttEndpoint,
        IotPoliciesEndpoint,
        AppLaunchesCount,
    }
}
