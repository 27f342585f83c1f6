package com.zensavo.dralalor.di

import android.content.Context
import com.google.gson.Gson
import com.zensavo.dralalor.analytics.DralalorEventCollector
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.AppConfigurationApiImpl
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapperImpl
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepository
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepositoryImpl
import com.zensavo.dralalor.appconfig.local.json.LocalConfigurationJsonDataSourceImpl
import com.zensavo.dralalor.appconfig.local.realm.LocalConfigurationRealmDataSourceImpl
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCaseImpl
import com.zensavo.dralalor.appliances.service.AspiUserAppliancesChangeListener
import com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuPagesUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.CheckCheckMenuLauncherDetectorReleaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data.GetCheckCheckMenuModulesVersionUseCase
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data.GetCheckCheckMenuModulesVersionUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCaseImpl
import com.zensavo.dralalor.chuck.DralalorChuckerInterceptor
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.tuya.GetTuyaCredentialsUseCaseImpl
import com.zensavo.dralalor.iot.tuya.InitTuyaUseCaseImpl
import com.zensavo.dralalor.migration.MigrationService
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.pairingoverwifi.flow.UiFlowPairingImpl
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexIotCommunicationRepository
import com.zensavo.dralalor.sfmc.SfmcAttributesPublisher
import com.zensavo.dralalor.sfmc.autobus.SfmcGateway
import com.zensavo.dralalor.sfmc.usecase.InitSfmcUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.smfc.autobus.SfmcGatewayImpl
import com.zensavo.dralalor.splashscreen.LocaleAutomaticSelector
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.datasource.AspiUserRemoteDataSource
import com.zensavo.dralalor.user.datasource.AspiUserStubDataSource
import com.zensavo.dralalor.user.listener.UserStatusChangedListener
import com.zensavo.dralalor.utils.log.DralalorDebugTree
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.dralalor.utils.module.InitHelper
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.logger.FileLoggerBuilder
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.api.product.repository.ProductRepository
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserGateway
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda folded into one class: each index selects the body of one definition, so
 * a number must keep meaning the same definition for as long as anything constructs this class
 * with it. Any index not matched below falls through to the else branch and builds a
 * RestartApplicationUseCaseImpl, so an unknown index never fails here.
 */
class ReceiverCallback(
    val index: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the resolving Scope and p2 the ParametersHolder; the casts throw ClassCastException if
     * called with anything else. No branch reads the holder, so parameters passed at resolution
     * are ignored.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (index) {
            0 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                PairingOverWifiLaunchHelper(
                    i.get(AspiUserDataSource::class, null, null),
                    i.get(GSLocaleService::class, null, null),
                    i.get(GSBrandService::class, null, null),
                    i.get(AppConfigurationApi::class, null, null),
                    i.get(ContentApi::class, null, null),
                    i.get(GetAllIotApplianceProductIdsMatchingUseCase::class, null, null),
                    i.get(GetApplianceByApplianceIdUseCase::class, null, null),
                )
            }
            1 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                BranerexIotCommunicationRepository(
                    i.get(GSUserIotManager::class, null, null),
                    i.get(AppConfigurationApi::class, null, null),
                )
            }
            2 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                UiFlowPairingImpl()
            }
            3 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                InitSfmcUseCaseImpl(
                    i.androidApplication(),
                    i.get(IAutoBus::class, null, null),
                    i.get(DcpRemoteConfigurationWrapper::class, null, null),
                    i.get(GSEventCollector::class, null, null),
                )
            }
            4 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                SfmcGatewayImpl(i.get(IAutoBus::class, null, null))
            }
            5 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                // Dependencies are resolved in this order, which differs from the constructor's order
                val context = i.androidContext()
                // The resolution order here only affects which definitions get created first; the
                // argument order below follows the SfmcAttributesPublisher constructor, where
                // appConfigurationApi and brandService come after userGateway.
                val userApi = i.get<UserApi>(UserApi::class, null, null)
                val localeService = i.get<GSLocaleService>(GSLocaleService::class, null, null)
                val brandService = i.get<GSBrandService>(GSBrandService::class, null, null)
                val appConfigurationApi = i.get<AppConfigurationApi>(AppConfigurationApi::class, null, null)
                val sfmcGateway = i.get<SfmcGateway>(SfmcGateway::class, null, null)
                val userGateway = i.get<UserGateway>(UserGateway::class, null, null)
                val fenlaVelGateway = i.get<FenlaVelGateway>(FenlaVelGateway::class, null, null)
                // Arguments are passed positionally, so swapping two of the same type here would
                // compile and silently misassign.
                SfmcAttributesPublisher(
                    context,
                    userApi,
                    localeService,
                    sfmcGateway,
                    userGateway,
                    appConfigurationApi,
                    brandService,
                    fenlaVelGateway,
                )
            }
            6 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                val fileLoggerBuilder = i.get<FileLoggerBuilder>(FileLoggerBuilder::class, null, null)
                val dispatcherProvider = i.get<DispatcherProvider>(DispatcherProvider::class, null, null)
                DralalorDebugTree().apply {
                    // The builder comes from the scope, so its earlier settings, such as the
                    // application set when it is created, are kept and only the file name and
                    // clearOnStart are replaced here.
                    fileLogger =
                        fileLoggerBuilder
                            .apply {
                                // The %g in the name is left as written; the path starts with a
                                // slash, so it is appended to whatever directory the logger uses.
                                fileName = "/dralalor_logs_%g.log"
                                // Logs from a previous run are cleared each time this tree's
                                // logger starts.
                                clearOnStart = true
                            }.build(dispatcherProvider.ioDispatcher)
                }
            }
            7 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                val application = i.androidApplication()
                // Defaults to "/logs_%g.log"; the debug tree above overrides this name.
                FileLoggerBuilder().apply {
                    this.application = application
                    fileName = "/logs_%g.log"
                }
            }
            8 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                AppConfigurationApiImpl(
                    i.androidContext(),
                    i.get(PublishApplianceSelectionPacketUseCase::class, null, null),
                    i.get(LocalConfigurationRepository::class, null, null),
                    i.get(DcpRemoteConfigurationWrapper::class, null, null),
                    i.get(IAutoBus::class, null, null),
                    i.get(OkHttpClient::class, null, null),
                )
            }
            9 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                InitTuyaUseCaseImpl(i.androidApplication())
            }
            10 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                GetTuyaCredentialsUseCaseImpl(i.get(UserApi::class, null, null))
            }
            11 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                AspiUserAppliancesChangeListener(
                    i.get(FenlaVelApi::class, null, null),
                    i.get(ApplianceSelectionApi::class, null, null),
                )
            }
            12 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                PublishApplianceSelectionPacketUseCaseImpl(i.get(IAutoBus::class, null, null))
            }
            13 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                DcpRemoteConfigurationWrapperImpl(i.get(ConfigurationApi::class, null, null))
            }
            14 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                // The choice between stub and remote source is made once, when this definition is
                // resolved; changing the preference later does not swap an instance already built.
                if (GSApplicationPrefHelper.isStubForced()) {
                    // The remote source is wrapped in a synchronized lazy, so it is only resolved
                    // if the stub asks for it, and then once, even across threads.
                    AspiUserStubDataSource(
                        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                            // The stub reads the user's chosen appliances from the appliance
                            // selection.
                            i.get<ApplianceSelectionApi>(
                                ApplianceSelectionApi::class,
                                null,
                                null,
                            )
                        },
                        i.get(AppConfigurationApi::class, null, null),
                    )
                } else {
                    AspiUserRemoteDataSource(
                        i.get(UserApi::class, null, null),
                        i.get(ProductRepository::class, null, null),
                        i.get(IotAppliancesManager::class, null, null),
                        i.get(AppConfigurationApi::class, null, null),
                        i.get(SyncVoiceAssistantsUseCase::class, null, null),
                    )
                }
            }
            15 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                GSUserIotManager(
                    i.get(OkHttpClient::class, null, null),
                    i.get(AppConfigurationApi::class, null, null),
                    i.get(Gson::class, null, null),
                )
            }
            16 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                UserStatusChangedListener(i.androidContext())
            }
            17 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                // Both local data sources are built directly here, not taken from the scope, so
                // each repository gets its own instances.
                LocalConfigurationRepositoryImpl(
                    i.androidContext(),
                    LocalConfigurationJsonDataSourceImpl(),
                    LocalConfigurationRealmDataSourceImpl(),
                )
            }
            18 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                AutoBus()
            }
            19 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                AppDependencyLoader(
                    i.get(AppConfigurationApi::class, null, null),
                    i.get(InitHelper::class, null, null),
                    i.get(MigrationService::class, null, null),
                )
            }
            20 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                GSModulesHelper(
                    i.androidContext(),
                    i.get(AppConfigurationApi::class, null, null),
                    i.get(ContentApi::class, null, null),
                    i.get(OkHttpClient::class, null, null),
                    i.get(GSLocaleService::class, null, null),
                    i.get(GSBrandService::class, null, null),
                    i.get(GSEventCollector::class, null, null),
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                        i.get<ApplianceSelectionApi>(
                            ApplianceSelectionApi::class,
                            null,
                            null,
                        )
                    },
                    i.get(DralalorChuckerInterceptor::class, null, null),
                )
            }
            21 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                InitHelper(
                    i.androidContext(),
                    i.get(GSModulesHelper::class, null, null),
                    i.get(GSLocaleService::class, null, null),
                    i.get(UserApi::class, null, null),
                    i.get(ContentApi::class, null, null),
                    i.get(UserStatusChangedListener::class, null, null),
                    i.get(DralalorDebugTree::class, null, null),
                )
            }
            22 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                // NavigationManager is a process-wide singleton: init runs each time this
                // definition is resolved, so it should be resolved only once, or init and the
                // listener add below repeat.
                NavigationManager.init(
                    i.androidContext().getString(R.string.app_scheme),
                    i.androidContext().getString(R.string.app_host),
                )
                // Each resolution adds another NavigationFlowLogger to the shared
                // list, so repeated resolution registers duplicate listeners.
                NavigationManager.getInstance().flowListeners.add(NavigationFlowLogger())
                // The value returned is the global instance, not a new object, so every consumer
                // shares the same manager.
                NavigationManager.getInstance()
            }
            23 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                LocaleAutomaticSelector()
            }
            24 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                DralalorEventCollector(
                    i.get(Context::class, null, null),
                    i.get(FenlaVelApi::class, null, null),
                )
            }
            25 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                ModulesVersionCheckCheckMenuViewModel(
                    i.get(
                        GetCheckCheckMenuModulesVersionUseCase::class,
                        null,
                        null,
                    ),
                )
            }
            26 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                GetCheckCheckMenuModulesVersionUseCaseImpl()
            }
            27 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                CheckCheckMenuLauncherDetectorReleaseImpl()
            }
            28 -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                // The robot config is taken once, when this definition is resolved, and passed as
                // a value; later config changes are not seen by this instance. None while no robot
                // is selected (the use case takes a missing one).
                GetCheckCheckMenuPagesUseCaseImpl(
                    i.get<IotAppliancesManager>(IotAppliancesManager::class, null, null)
                        .getRobotConfig(),
                )
            }
            else -> {
                val i = p1 as Scope
                val holder = p2 as ParametersHolder
                RestartApplicationUseCaseImpl()
            }
        }
}
