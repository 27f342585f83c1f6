/*
 * Runs the localized start-up as an Rx chain: it reports LOADING, calls initHelper.initialize(),
 * then syncs the user's profile, and finally reports LOCALE_READY or ERROR.
 */
package com.zensavo.dralalor.dependencyloader

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.utils.module.InitHelper
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.modcore.service.core.locale.GSLocaleService
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.component.KoinComponent
import timber.log.Timber
import org.koin.core.component.inject

class LocalizedDependencyLoader(
    val appConfigurationApi: AppConfigurationApi,
    val initHelper: InitHelper
) : AbsLoaderService(), KoinComponent {

    val localeServiceLazy = inject<GSLocaleService>()
    val fenlaVelLazy = inject<FenlaVelApi>()


    /**
     * Configures the localized modules, then fetches the user's profile, and reports LOCALE_READY,
     * or ERROR when a step fails.
     */
    fun load(): Disposable {
        // LOADING is reported synchronously, before the chain is subscribed.
        updateLoadState(LoadState.LOADING)
        // No scheduler is set, so initialize() runs on the calling thread at subscription; an
        // exception from it or a failing profile sync skips to onError, which logs it, and the
        // caller can cancel through the returned Disposable.
        return Completable.fromAction { initHelper.initialize() }
            .andThen(initHelper.userApi.syncProfileData())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    updateLoadState(LoadState.ERROR)
                },
                onComplete = { updateLoadState(LoadState.LOCALE_READY) }
            )
    }

}
