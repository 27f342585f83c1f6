package com.zensavo.dralalor.utils.module

import android.content.Context
import com.zensavo.dralalor.analytics.AnalyticsUtils
import com.zensavo.dralalor.user.listener.UserStatusChangedListener
import com.zensavo.dralalor.utils.log.DralalorDebugTree
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.navigation.SavNavigationDictionary
import com.zensavo.mod_android_sav.sync_manager.SyncManager
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.api.ImageLoaderOriginalFormatter
import com.zensavo.modimageloader.api.ImageLoaderSizeFormatter
import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import com.zensavo.modnavigation.service.NavigationManager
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
     * Called by the Application once the localized dependency loading has been started; no file
     * names a step for it beyond marking that point in the log.
     */
    fun onDependenciesLoaded() {
        Timber.d("InitHelper # dependencies loaded")
    }

    /**
     * Starts following the user's sign-in state.
     */
    fun startServices() {
        userStatusChangedListener.observeUserAuthenticationState()
    }


    /**
     * The localized configuration of the modules (the step the localized loader runs before
     * fetching the user): data tracking, content, SAV, deep links and the image loader.
     */
    fun initialize() {
        initFenlaVel()
        val appConfigurationApi = modulesHelper.appConfigurationApi
        val localeService = modulesHelper.localService
        val builder = ContentModuleConfig.ContentBuilder(appConfigurationApi.baseUrl, localeService.getLanguage(), localeService.getCountry(), appConfigurationApi.clientId)
        builder.retryCount = modulesHelper.brandService.retryCount
        builder.eventCollector = modulesHelper.evenCollector
        builder.httpClient = modulesHelper.okHttpClient
        // Overrides the brand retry count set above, so the content module config is built with
        // zero retries.
        builder.retryCount = 0
        // Synced contents stay fresh for the refresh interval (seconds), as the repository reads the config's version
        contentApi.initialize(ContentModuleConfig(builder).apply { version = context.resources.getInteger(R.integer.contents_sync_refresh_interval).toLong() })

        val savBuilder = GSModuleConfig.Builder(appConfigurationApi.baseUrl, localeService.getLanguage(), localeService.getCountry(), appConfigurationApi.clientId)
        savBuilder.retryCount = modulesHelper.brandService.retryCount
        savBuilder.eventCollector = modulesHelper.evenCollector
        savBuilder.httpClient = modulesHelper.okHttpClient
        SavApi.context = context
        SavApi.config = GSModuleConfig(savBuilder)
        // The SAV module is registered with an empty module name.
        SavApi.moduleName = ""
        SyncManager.appContext = context.applicationContext
        val scheme = context.getString(R.string.app_scheme)
        val host = context.getString(R.string.app_host)
        NavigationManager.init(scheme, host)
        NavigationManager.getInstance().addDictionary(SavNavigationDictionary(context))

        // A 4:3 box on the screen width, offered at a quarter, a third, a half and full size.
        val width = ImageLoaderUtils.getScreenWidth(context)
        val height = width * 3 / 4
        val resolution = Resolution(RequestedSize.Placeholder("thumb"),
            RequestedSize.Dimensions(width / 4, height / 4), RequestedSize.Dimensions(width / 3, height / 3),
            RequestedSize.Dimensions(width / 2, height / 2), RequestedSize.Dimensions(width, height))
        val imageLoaderBuilder = GSImageLoaderConfiguration.Builder()
        imageLoaderBuilder.logLevel = GSImageLoaderConfiguration.LogLevel.NONE
        imageLoaderBuilder.defaultLoader = GSDefaultImageLoaderImpl()
        imageLoaderBuilder.enabled = context.resources.getBoolean(R.bool.is_tablet)
        imageLoaderBuilder.resolutionType = Resolution.ResolutionType.LOW
        imageLoaderBuilder.resolution = resolution
        imageLoaderBuilder.fallbackResolution = resolution
        imageLoaderBuilder.urlFormatters = listOf(ImageLoaderSizeFormatter(), ImageLoaderOriginalFormatter())
        val imageLoaderConfiguration = GSImageLoaderConfiguration(imageLoaderBuilder)
        synchronized(GSImageLoaderManager.Companion) {
            GSImageLoaderManager.instance = GSImageLoaderManager(context, imageLoaderConfiguration)
        }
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
