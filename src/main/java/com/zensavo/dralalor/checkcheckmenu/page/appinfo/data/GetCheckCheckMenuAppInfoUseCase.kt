/*
 * Declares the app info version of the generic menu info use case. It fixes the key type to
 * AppInfoType, so each reported row is tagged with one of these entries.
 */
package com.zensavo.dralalor.checkcheckmenu.page.appinfo.data

import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase

interface GetCheckCheckMenuAppInfoUseCase : GetCheckCheckMenuInfoUseCase<GetCheckCheckMenuAppInfoUseCase.AppInfoType> {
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
        AppLaunchesCount
    }
}
