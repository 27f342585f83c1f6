/*
 * Builds the objects behind Koin definitions for tooltip preferences and appliance and kitchenware
 * selection, one object per call to the single invoke method. The key passed at construction fixes
 * which branch of the when runs for the life of the instance. Each branch resolves its
 * dependencies by type from the given Koin Scope, so the definitions those lookups need must be
 * reachable from that scope when invoke runs. Optional collaborators such as the event collector
 * are looked up with getOrNull and may arrive as null. Keys 24, 26, 27 and 28 also read
 * caller-supplied values from the ParametersHolder.
 */
package app.koin.definitions

import com.zensavo.modapplianceselection.api.ApplianceSelectionApiImpl
import com.zensavo.modapplianceselection.api.ApplianceSelectionIntegrityWatchdog
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceRemoteDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceStubDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareRemoteDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareStubDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.zensavo.modapplianceselection.api.realm.migration.datasource.MigrationDataSourceImpl
import com.zensavo.modapplianceselection.api.usecase.GetAvailableDomainsToSelectApplianceUseCaseImpl
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelperImpl
import com.zensavo.modapplianceselection.api.utils.RetrofitServiceInitializer
import com.zensavo.modapplianceselection.api.utils.RxResourceLock
import com.zensavo.modapplianceselection.integration.autobus.ApplianceDeviceStateGatewayImpl
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionGatewayImpl
import androidx.fragment.app.Fragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.reducer.ApplianceSelectionV3ApplianceEditionReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryFragmentArgs
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.reducer.ApplianceSelectionV3CategoryReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceViewModel
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferencesImpl
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition bodies for the tooltip and appliance selection modules, picked by [key].
 */
class KoinDefinitionFactory(val key: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so the caller must cast it to the expected type. Keys 0 to 28 each
     * pick a branch, and any other integer, including a negative one, builds an
     * ApplianceSelectionV3ApplianceEditionReducer through else. The suppression silences a
     * complexity check that this long when would trip.
     */
    @Suppress("CyclomaticComplexMethod")
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any =
        when (key) {
            // Each scope.get() infers the requested type from the named constructor parameter.
            // Keys 3 and 2 build the GetShownTooltipsUseCaseImpl and SetShownTooltipsUseCaseImpl
            // types used here.
            0 -> ComposeTooltipCoordinatorImpl(
                setShownTooltipsUseCase = scope.get(),
                getShownTooltipsUseCase = scope.get(),
                dispatcherProvider = scope.get(),
            )
            // scope.androidContext() throws if Koin was started without an Android context, so
            // this branch and keys 13, 14 and 22 need that context registered.
            1 -> HelpMeToUsePreferencesImpl(context = scope.androidContext())
            // Keys 2, 3 and 4 each resolve HelpMeToUsePreferences by type from the scope, the type
            // key 1 builds.
            2 -> SetShownTooltipsUseCaseImpl(helpMeToUsePreferences = scope.get())
            3 -> GetShownTooltipsUseCaseImpl(helpMeToUsePreferences = scope.get())
            4 -> ClearHelpMeToUsePreferencesUseCaseImpl(helpMeToUsePreferences = scope.get())
            // Needs a dispatcher provider and the shown-tooltips getter, both resolved by type.
            5 -> FilterAlreadyShownTooltipsUseCaseImpl(
                dispatcherProvider = scope.get(),
                getShownTooltips = scope.get(),
            )
            // The lock is looked up by the string qualifier "ApplianceSelectionApiLock", and key
            // 12 uses the same string. A mismatch in either string resolves a different
            // definition, or none, which throws.
            6 -> ApplianceSelectionApiImpl(
                gateway = scope.get(),
                applianceApiLock = scope.get(qualifier = named("ApplianceSelectionApiLock")),
            )
            // Keys 7 and 9 both wrap the auto bus resolved from the scope.
            7 -> ApplianceSelectionGatewayImpl(autoBus = scope.get())
            // Builds no new object and returns whatever the scope resolves for
            // ApplianceSelectionMutableGateway, so another definition can hand out that same
            // resolution under its own type.
            8 -> scope.get<ApplianceSelectionMutableGateway>()
            9 -> ApplianceDeviceStateGatewayImpl(autoBus = scope.get())
            // Depends on the pref helper that key 22 builds.
            10 -> MigrationDataSourceImpl(applianceSelectionPrefHelper = scope.get())
            // Has no dependencies.
            11 -> RxResourceLock()
            // Shares the named lock with key 6 and also needs the API, the pref helper and the
            // gateway.
            12 -> ApplianceSelectionIntegrityWatchdog(
                applianceSelectionApi = scope.get(),
                applianceSelectionPrefHelper = scope.get(),
                applianceApiLock = scope.get(qualifier = named("ApplianceSelectionApiLock")),
                gateway = scope.get(),
            )
            // Same repository type as key 20, but the second source here is a stub read through
            // the Android context instead of a remote source. The local data source is created
            // inline rather than resolved, so each repository built here gets its own.
            13 -> ApplianceRepositoryImpl(
                ApplianceLocalDataSource(gateway = scope.get()),
                ApplianceStubDataSource(context = scope.androidContext()),
            )
            // Mirrors key 13 for kitchenware. KitchenwareLocalDataSource takes no arguments, and
            // the stub reads through the Android context. Key 21 is the remote counterpart.
            14 -> KitchenwareRepositoryImpl(
                KitchenwareLocalDataSource(),
                KitchenwareStubDataSource(context = scope.androidContext()),
            )
            // The local data source is resolved by type, and key 16 builds
            // UserKitchenwareLocalDataSource.
            15 -> UserKitchenwareRepositoryImpl(
                localDataSource = scope.get(),
            )
            // Has no dependencies.
            16 -> UserKitchenwareLocalDataSource()
            // Mirrors key 15, with key 18 building the UserApplianceLocalDataSource it resolves.
            17 -> UserApplianceRepositoryImpl(
                localDataSource = scope.get(),
            )
            // Has no dependencies.
            18 -> UserApplianceLocalDataSource()
            // Combines the selection API, the gateway and the domain service, all required
            // lookups.
            19 -> GetAvailableDomainsToSelectApplianceUseCaseImpl(
                applianceSelectionApi = scope.get(),
                gateway = scope.get(),
                domainService = scope.get(),
            )
            // The remote variant of key 13. ApplianceRemoteDataSource gets the gateway and the
            // RetrofitServiceInitializer, which key 23 builds.
            20 -> ApplianceRepositoryImpl(
                ApplianceLocalDataSource(gateway = scope.get()),
                ApplianceRemoteDataSource(
                    gateway = scope.get(),
                    retrofitServiceInitializer = scope.get(),
                ),
            )
            // The remote variant of key 14, wired the same way as key 20.
            21 -> KitchenwareRepositoryImpl(
                KitchenwareLocalDataSource(),
                KitchenwareRemoteDataSource(
                    gateway = scope.get(),
                    retrofitServiceInitializer = scope.get(),
                ),
            )
            // Needs the Android context, and keys 10 and 12 consume the result through the scope.
            22 -> ApplianceSelectionPrefHelperImpl(context = scope.androidContext())
            // Has no dependencies and is resolved by keys 20 and 21.
            23 -> RetrofitServiceInitializer()
            // The host fragment carries the domain its launch asks for; no family
            24 -> ApplianceSelectionV3OrchestratorPresenter(
                domainKey = it.getOrNull<Fragment>()?.arguments?.getString("ARG_PRESELECTED_DOMAIN_ID"),
                familyId = null,
                shouldShowDetailInformationDuringEdition = false,
                getAvailableDomainsToSelectAppliance = scope.get(),
                navigationPacketViewModel = ApplianceSelectionV3NavigationPacketViewModel(scope.get()),
                applianceSelectionApi = scope.get(),
                applianceSelectionGateway = scope.get(),
                domainService = scope.get(),
                eventCollector = scope.getOrNull<GSEventCollector>(),
            )
            // Has no arguments, and key 26 resolves it by its concrete type.
            25 -> ApplianceSelectionV3CategoryReducer()
            // The first parameter must be ApplianceSelectionV3CategoryFragmentArgs, and elementAt
            // fails if nothing sits at index 0. dataList is turned into a Kotlin List with toList.
            // When no GetSavUrlUseCase is registered, GetSavUrlUseCase.DefaultImpl is used
            // instead, so the presenter always receives one.
            26 -> it.elementAt<ApplianceSelectionV3CategoryFragmentArgs>(0, ApplianceSelectionV3CategoryFragmentArgs::class).let { args ->
                ApplianceSelectionV3CategoryPresenter(
                    reducer = scope.get<ApplianceSelectionV3CategoryReducer>(),
                    eventCollector = scope.getOrNull<GSEventCollector>(),
                    dataList = args.dataList.toList(),
                    getSavUrl = scope.getOrNull<GetSavUrlUseCase>() ?: GetSavUrlUseCase.DefaultImpl,
                    dataType = args.dataType,
                    domain = args.currentDomainKey,
                )
            }
            // The first parameter is checked only to be a List, and the cast to
            // List<ApplianceSelectionModel> does not verify element types at this point.
            // brandService is a required lookup, while eventCollector may be null.
            27 -> ApplianceSelectionV4ApplianceViewModel(
                eventCollector = scope.getOrNull(),
                appliances = it.elementAt(0, List::class) as List<ApplianceSelectionModel>,
                brandService = scope.get(),
            )
            // The edition of the appliance being added: its view and nav args
            28 -> it.elementAt<ApplianceSelectionV3ApplianceEditionContract.Param>(0, ApplianceSelectionV3ApplianceEditionContract.Param::class).let { param ->
                ApplianceSelectionV3ApplianceEditionPresenter(
                    _view = param.view,
                    selectedApplianceId = param.args.applianceId,
                    applianceName = param.args.applianceName,
                    capacity = param.args.applianceCapacity,
                    isEditMode = false,
                    kitchenwareKeys = param.args.preselectedKitchenwareKeys?.toList(),
                    reducer = scope.get(),
                    applianceSelectionApi = scope.get(),
                    domainService = scope.get(),
                    eventCollector = scope.getOrNull<GSEventCollector>(),
                )
            }
            else -> ApplianceSelectionV3ApplianceEditionReducer()
        }
}
