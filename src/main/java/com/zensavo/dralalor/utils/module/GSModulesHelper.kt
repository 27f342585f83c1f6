/*
 * Holds the module dependencies that the init code reads its settings from, and builds one
 * Completable that wipes module data. Nothing runs until it is subscribed; then the steps go in
 * order: configuration reset, appliance clearing, content reset, and a debug log.
 */
package com.zensavo.dralalor.utils.module

import android.content.Context
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.chuck.DralalorChuckerInterceptor
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.rx.createCompletable
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import io.reactivex.Completable
import okhttp3.OkHttpClient
import timber.log.Timber
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The applianceApi Lazy is resolved as soon as deleteModContentData is called, not at
 * subscription. An error from the first two steps ends the chain before content is reset.
 */
class GSModulesHelper(
    val context: Context,
    val appConfigurationApi: AppConfigurationApi,
    val contentApi: ContentApi,
    val okHttpClient: OkHttpClient,
    val localService: GSLocaleService,
    val brandService: GSBrandService,
    val evenCollector: GSEventCollector,
    val applianceApi: Lazy<ApplianceSelectionApi>,
    val chuckerInterceptor: DralalorChuckerInterceptor
) {

    /**
     * Clears app configuration and appliance selection data, then content data (content errors are ignored)
     */
    fun deleteModContentData(): Completable = Completable.fromAction(appConfigurationApi::reset).andThen(applianceApi.value.clearAppliances())
        .andThen(createCompletable(EmptyCoroutineContext) { contentApi.resetAndReconfigure() }.onErrorComplete())
        .doOnComplete { Timber.d("Modules data deleted") }
}
