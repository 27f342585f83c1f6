package com.zensavo.dralalor.utils.module

import android.content.Context
import com.zensavo.dralalor.analytics.AnalyticsUtils
import com.zensavo.dralalor.user.listener.UserStatusChangedListener
import com.zensavo.dralalor.utils.log.DralalorDebugTree
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moduser.api.user.UserApi
import org.koin.core.context.GlobalContext
import timber.log.Timber

class InitHelper(
    val context: Context,
    val modulesHelper: GSModulesHelper,
    private val localeService: GSLocaleService,
    val userApi: UserApi,
    val contentApi: ContentApi,
    private val userStatusChangedListener: UserStatusChangedListener,
    private val dralalorDebugTree: DralalorDebugTree
) {

    /**
     * Plants the app's debug log tree, which the Koin definition builds and nothing else plants.
     */
    fun init() {
        Timber.plant(dralalorDebugTree)
    }

    /**
     * Starts following the user's sign-in state.
     */
    fun startServices() {
        userStatusChangedListener.observeUserAuthenticationState()
    }

    fun initFenlaVel() {
        // FenlaVelApi comes from the global Koin container, so Koin must be started before
        // this call.
        val fenlaVelApi = GlobalContext.get().get<FenlaVelApi>()
        // Resources and locale values come from modulesHelper, not from this class's own context
        // and localeService.
        val helperContext = modulesHelper.context

        fenlaVelApi.init(
            FenlaVelModuleConfig.Builder(
                helperContext.resources.getString(R.string.seb_analytics_ssid),
                helperContext.resources.getString(R.string.seb_analytics_environment),
                modulesHelper.localService.region.lowercase(),
                modulesHelper.localService.getLanguage(),
                AnalyticsUtils.getLocaleCode(),
                helperContext.resources.getString(R.string.data_tracking_schema_version)
            ).chuckInterceptor(modulesHelper.chuckerInterceptor).build()
        )
    }

    companion object {

    }
}
