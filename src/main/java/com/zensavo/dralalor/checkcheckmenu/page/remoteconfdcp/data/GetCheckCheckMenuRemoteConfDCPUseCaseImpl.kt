package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import io.reactivex.Observable

class GetCheckCheckMenuRemoteConfDCPUseCaseImpl(
    val appConfigurationApi: AppConfigurationApi
) : GetCheckCheckMenuRemoteConfDCPUseCase {

    override fun invoke(): Observable<String> {
        return appConfigurationApi.getConfigurationSingle()
            .map {
                // Emits one item, the configuration's toString(), and then completes. A failed
                // fetch reaches subscribers as onError.
                it.toString()
            }.toObservable()
    }
}
