/*
 * Builds the objects behind a set of Koin definitions. Each AppKoinDefinition carries an index
 * that picks which object it builds. The class is shaped as a Koin definition lambda: a Function2
 * that takes the resolving Scope and a ParametersHolder. In invoke, the when on index runs one
 * branch. That branch pulls each constructor dependency from the scope by class, with no qualifier
 * and no parameters, and then constructs the object. A branch that asks for a type can trigger
 * that type's own definition first, so one resolution may construct several of these objects in
 * turn. Whether a result is shared or rebuilt on each resolution is decided where the definitions
 * are registered.
 */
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
 * index is fixed for the life of the instance. Values 0 to 28 each select a named branch, and
 * every other value, for example 29 or -1, falls into the else branch.
 */
class AppKoinDefinition(
    val index: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the resolving Scope; the cast throws ClassCastException if called with anything else.
     * p2 is the ParametersHolder, which no branch reads, so parameters passed at resolution are
     * ignored.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (index) {
            // All seven collaborators are resolved eagerly when the helper is built. If any of
            // them cannot be resolved, resolving this helper fails as well.
            0 -> {
                val scope = p1 as Scope
                PairingOverWifiLaunchHelper(
                    scope.get(AspiUserDataSource::class, null, null),
                    scope.get(GSLocaleService::class, null, null),
                    scope.get(GSBrandService::class, null, null),
                    scope.get(AppConfigurationApi::class, null, null),
                    scope.get(ContentApi::class, null, null),
                    scope.get(GetAllIotApplianceProductIdsMatchingUseCase::class, null, null),
                    scope.get(GetApplianceByApplianceIdUseCase::class, null, null),
                )
            }
            1 -> {
                val scope = p1 as Scope
                // GSUserIotManager is the type case 15 constructs, so resolving this repository
                // can first run that branch and its OkHttpClient, AppConfigurationApi and Gson
                // lookups.
                BranerexIotCommunicationRepository(
                    scope.get(GSUserIotManager::class, null, null),
                    scope.get(AppConfigurationApi::class, null, null),
                )
            }
            2 -> {
                val scope = p1 as Scope
                // Takes no dependencies; nothing from the scope or from the parameters is read.
                UiFlowPairingImpl()
            }
            3 -> {
                val scope = p1 as Scope
                // The Application comes from androidApplication(), which Koin can supply only when
                // an Android context has been registered; without one, resolution fails here.
                InitSfmcUseCaseImpl(
                    scope.androidApplication(),
                    scope.get(IAutoBus::class, null, null),
                    scope.get(DcpRemoteConfigurationWrapper::class, null, null),
                    scope.get(GSEventCollector::class, null, null),
                )
            }
            4 -> {
                val scope = p1 as Scope
                // The gateway receives whatever IAutoBus the scope supplies. Case 18 constructs a
                // plain AutoBus with no dependencies.
                SfmcGatewayImpl(scope.get(IAutoBus::class, null, null))
            }
            5 -> {
                val scope = p1 as Scope
                // Dependencies are resolved in this order, which differs from the constructor's order
                val context = scope.androidContext()
                val userApi = scope.get<UserApi>(UserApi::class, null, null)
                val localeService = scope.get<GSLocaleService>(GSLocaleService::class, null, null)
                val brandService = scope.get<GSBrandService>(GSBrandService::class, null, null)
                val appConfigurationApi = scope.get<AppConfigurationApi>(AppConfigurationApi::class, null, null)
                val sfmcGateway = scope.get<SfmcGateway>(SfmcGateway::class, null, null)
                val userGateway = scope.get<UserGateway>(UserGateway::class, null, null)
                val fenlaVelGateway = scope.get<FenlaVelGateway>(FenlaVelGateway::class, null, null)
                // Arguments are matched by position, not by name. The order is context, userApi,
                // localeService, sfmcGateway, userGateway, then appConfigurationApi in sixth
                // place, brandService in seventh and fenlaVelGateway last.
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
                val scope = p1 as Scope
                // Both collaborators are resolved before the tree exists. The FileLoggerBuilder is
                // whatever the scope supplies; case 7 constructs one with the application and its
                // own file name.
                val fileLoggerBuilder = scope.get<FileLoggerBuilder>(FileLoggerBuilder::class, null, null)
                val dispatcherProvider = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
                DralalorDebugTree().apply {
                    // The resolved builder is changed in place before build runs. If the scope
                    // hands out a shared builder, its other users also see the new name and
                    // clearOnStart. The logger is built on the ioDispatcher taken from
                    // DispatcherProvider.
                    fileLogger =
                        fileLoggerBuilder
                            .apply {
                                // This replaces the file name that case 7 sets on its builder.
                                fileName = "/dralalor_logs_%g.log"
                                clearOnStart = true
                            }.build(dispatcherProvider.ioDispatcher)
                }
            }
            7 -> {
                val scope = p1 as Scope
                val application = scope.androidApplication()
                // Only the application and a file name are set here. Every other builder setting
                // keeps its default until a consumer such as case 6 changes it.
                FileLoggerBuilder().apply {
                    this.application = application
                    fileName = "/logs_%g.log"
                }
            }
            8 -> {
                val scope = p1 as Scope
                // Five collaborators are resolved at construction alongside the Android context.
                // Cases 0, 1, 5, 14, 15, 19 and 20 all resolve AppConfigurationApi, so any of them
                // can lead to this construction.
                AppConfigurationApiImpl(
                    scope.androidContext(),
                    scope.get(PublishApplianceSelectionPacketUseCase::class, null, null),
                    scope.get(LocalConfigurationRepository::class, null, null),
                    scope.get(DcpRemoteConfigurationWrapper::class, null, null),
                    scope.get(IAutoBus::class, null, null),
                    scope.get(OkHttpClient::class, null, null),
                )
            }
            9 -> {
                val scope = p1 as Scope
                // Needs only the Application, obtained the same way as in case 3.
                InitTuyaUseCaseImpl(scope.androidApplication())
            }
            10 -> {
                val scope = p1 as Scope
                // UserApi is the only dependency and is resolved eagerly.
                GetTuyaCredentialsUseCaseImpl(scope.get(UserApi::class, null, null))
            }
            11 -> {
                val scope = p1 as Scope
                // Both APIs are resolved at construction, not on first use.
                AspiUserAppliancesChangeListener(
                    scope.get(FenlaVelApi::class, null, null),
                    scope.get(ApplianceSelectionApi::class, null, null),
                )
            }
            12 -> {
                val scope = p1 as Scope
                // The use case receives whatever IAutoBus the scope supplies, the same type cases
                // 3, 4 and 8 request.
                PublishApplianceSelectionPacketUseCaseImpl(scope.get(IAutoBus::class, null, null))
            }
            13 -> {
                val scope = p1 as Scope
                // Wraps the ConfigurationApi resolved here.
                DcpRemoteConfigurationWrapperImpl(scope.get(ConfigurationApi::class, null, null))
            }
            14 -> {
                val scope = p1 as Scope
                // isStubForced() is read each time this branch runs, so the stub-or-remote choice
                // is fixed for each resolved instance. Changing the preference later does not
                // affect an instance already handed out. Both branches resolve AppConfigurationApi
                // eagerly.
                if (GSApplicationPrefHelper.isStubForced()) {
                    // ApplianceSelectionApi is passed as a Lazy, so it is resolved from the
                    // captured scope on first access rather than here. SYNCHRONIZED makes
                    // concurrent first accesses resolve it only once.
                    AspiUserStubDataSource(
                        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                            // The stub reads the user's chosen appliances from the appliance
                            // selection.
                            scope.get<ApplianceSelectionApi>(
                                ApplianceSelectionApi::class,
                                null,
                                null,
                            )
                        },
                        scope.get(AppConfigurationApi::class, null, null),
                    )
                } else {
                    // All five dependencies of the remote source are resolved eagerly, including
                    // IotAppliancesManager and SyncVoiceAssistantsUseCase.
                    AspiUserRemoteDataSource(
                        scope.get(UserApi::class, null, null),
                        scope.get(ProductRepository::class, null, null),
                        scope.get(IotAppliancesManager::class, null, null),
                        scope.get(AppConfigurationApi::class, null, null),
                        scope.get(SyncVoiceAssistantsUseCase::class, null, null),
                    )
                }
            }
            15 -> {
                val scope = p1 as Scope
                // OkHttpClient, AppConfigurationApi and Gson are all taken from the scope.
                GSUserIotManager(
                    scope.get(OkHttpClient::class, null, null),
                    scope.get(AppConfigurationApi::class, null, null),
                    scope.get(Gson::class, null, null),
                )
            }
            16 -> {
                val scope = p1 as Scope
                // Needs only the Android context.
                UserStatusChangedListener(scope.androidContext())
            }
            17 -> {
                val scope = p1 as Scope
                // Both data sources are created inline rather than resolved. Each repository built
                // here therefore gets its own pair, and neither can be replaced through the
                // container.
                LocalConfigurationRepositoryImpl(
                    scope.androidContext(),
                    LocalConfigurationJsonDataSourceImpl(),
                    LocalConfigurationRealmDataSourceImpl(),
                )
            }
            18 -> {
                val scope = p1 as Scope
                // Constructed with no dependencies.
                AutoBus()
            }
            19 -> {
                val scope = p1 as Scope
                // Resolving this can trigger a chain of branches. InitHelper (case 21) needs
                // GSModulesHelper (case 20) and DralalorDebugTree (case 6), and the debug tree in
                // turn needs a FileLoggerBuilder, which case 7 constructs.
                AppDependencyLoader(
                    scope.get(AppConfigurationApi::class, null, null),
                    scope.get(InitHelper::class, null, null),
                    scope.get(MigrationService::class, null, null),
                )
            }
            20 -> {
                val scope = p1 as Scope
                // Eight of the nine arguments are resolved eagerly. ApplianceSelectionApi is
                // deferred through a SYNCHRONIZED Lazy over the captured scope, the same way as
                // for the stub in case 14.
                GSModulesHelper(
                    scope.androidContext(),
                    scope.get(AppConfigurationApi::class, null, null),
                    scope.get(ContentApi::class, null, null),
                    scope.get(OkHttpClient::class, null, null),
                    scope.get(GSLocaleService::class, null, null),
                    scope.get(GSBrandService::class, null, null),
                    scope.get(GSEventCollector::class, null, null),
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                        scope.get<ApplianceSelectionApi>(
                            ApplianceSelectionApi::class,
                            null,
                            null,
                        )
                    },
                    scope.get(DralalorChuckerInterceptor::class, null, null),
                )
            }
            21 -> {
                val scope = p1 as Scope
                // Needs GSModulesHelper, UserStatusChangedListener and DralalorDebugTree, the
                // types cases 20, 16 and 6 construct, so all three branches may run before this
                // one finishes.
                InitHelper(
                    scope.androidContext(),
                    scope.get(GSModulesHelper::class, null, null),
                    scope.get(GSLocaleService::class, null, null),
                    scope.get(UserApi::class, null, null),
                    scope.get(ContentApi::class, null, null),
                    scope.get(UserStatusChangedListener::class, null, null),
                    scope.get(DralalorDebugTree::class, null, null),
                )
            }
            22 -> {
                val scope = p1 as Scope
                // init is called on every resolution, using the app_scheme and app_host string
                // resources, before getInstance() is read. The branch returns the object from
                // getInstance() rather than constructing a new NavigationManager.
                NavigationManager.init(
                    scope.androidContext().getString(R.string.app_scheme),
                    scope.androidContext().getString(R.string.app_host),
                )
                // Each resolution adds another NavigationFlowLogger to the shared
                // list, so repeated resolution registers duplicate listeners.
                NavigationManager.getInstance().flowListeners.add(NavigationFlowLogger())
                NavigationManager.getInstance()
            }
            23 -> {
                val scope = p1 as Scope
                LocaleAutomaticSelector()
            }
            24 -> {
                val scope = p1 as Scope
                // Context is resolved directly by class instead of through androidContext(), so it
                // receives whatever Context definition the scope holds.
                DralalorEventCollector(
                    scope.get(Context::class, null, null),
                    scope.get(FenlaVelApi::class, null, null),
                )
            }
            25 -> {
                val scope = p1 as Scope
                // The view model receives the use case interface; case 26 constructs
                // GetCheckCheckMenuModulesVersionUseCaseImpl with no arguments.
                ModulesVersionCheckCheckMenuViewModel(
                    scope.get(
                        GetCheckCheckMenuModulesVersionUseCase::class,
                        null,
                        null,
                    ),
                )
            }
            26 -> {
                val scope = p1 as Scope
                GetCheckCheckMenuModulesVersionUseCaseImpl()
            }
            27 -> {
                val scope = p1 as Scope
                // Constructed with no dependencies.
                CheckCheckMenuLauncherDetectorReleaseImpl()
            }
            28 -> {
                val scope = p1 as Scope
                // The robot config is taken once, when this definition is resolved, and passed as
                // a value; later config changes are not seen by this instance. None while no robot
                // is selected (the use case takes a missing one).
                GetCheckCheckMenuPagesUseCaseImpl(
                    scope.get<IotAppliancesManager>(IotAppliancesManager::class, null, null)
                        .getRobotConfig(),
                )
            }
            else -> {
                val scope = p1 as Scope
                // Reached for index 29 and for any other value outside 0 to 28, negatives
                // included. The use case is built with no dependencies.
                RestartApplicationUseCaseImpl()
            }
        }
}
