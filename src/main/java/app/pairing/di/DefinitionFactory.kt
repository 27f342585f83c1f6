/*
 * Builds the objects behind a group of Koin definitions, choosing one construction recipe per
 * definition from the integer given to the constructor. Koin calls invoke with the scope doing the
 * resolving and the ParametersHolder passed at the injection site. Each branch reads its
 * positional arguments from the holder, fetches every other collaborator from a scope, and returns
 * the new object typed as Any. Some cases consume what other cases produce: the location helper
 * needs a LocationManager like the one case 18 builds, and several presenters need the use case
 * from case 6. Cases 19, 25 and 28 also look up a second scope by a string key and take
 * dependencies from it.
 */
package app.pairing.di

import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.SelectDefaultAppliancesUseCase
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailViewModel
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCatalogueContract
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCataloguePresenter
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceContract
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedAppliancePresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Contract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Presenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGatewayImpl
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListPresenter
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modpairingiot.PairingSwitcher
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotcore.environment.EnvironmentService
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourceService
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import com.zensavo.modpairingiotcore.salesforce.SalesforceService
import com.zensavo.modpairingiotcore.stub.StubDataManager
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkbluetooth.CheckBluetoothViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.location.CheckLocationViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection.CheckWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.congratulations.CongratulationsViewModel
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalViewModel
import com.zensavo.modpairingiotoverwifi.ui.prerequisite.PrerequisiteViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.findpairingcode.FindPairingCodeViewModel
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body shared by several modules; [caseIndex] selects which instance is built.
 */
class DefinitionFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a new object. Whether Koin reuses it as a singleton or builds it again
     * on every request depends on how the definition was registered. The parameters holder is
     * empty for the cases that need no runtime arguments.
     */
    override fun invoke(_scope: Scope, definitionParameters: ParametersHolder): Any {
        // Indexes 0 to 28 each have their own branch. Every other value, negative ones included,
        // falls through to the PrerequisiteViewModel branch, so an index outside that range yields
        // that view model rather than an error.
        return when(caseIndex) {
            0 -> { // ApplianceSelectionV3NavigationGateway:
                // The implementation has a no-argument constructor. Returning it as Any lets the
                // module bind it under ApplianceSelectionV3NavigationGateway, which is the type
                // case 1 asks the scope for.
                val navigationGateway = ApplianceSelectionV3NavigationGatewayImpl()

                navigationGateway
            }

            1 -> { // ApplianceSelectionV3NavigationPacketViewModel:
                // The lookup goes by the interface type, so whatever the scope binds for it is
                // used, for example the implementation from case 0. Koin's get throws when nothing
                // is bound for that type.
                val navigationGateway = _scope.get<ApplianceSelectionV3NavigationGateway>()

                ApplianceSelectionV3NavigationPacketViewModel(
                    navigationGateway = navigationGateway
                )
            }

            2 -> { // (view: ApplianceSelectionV3ApplianceDetailContract.View, applianceKey: String, isAssociatedApplianceFlow: Boolean) -> ApplianceSelectionV3ApplianceDetailPresenter:
                // The three parameters are read by position: view at 0, appliance key at 1, flag
                // at 2. elementAt casts each one to the given class, so passing them in another
                // order, or omitting one, makes resolution fail. The event collector is optional:
                // getOrNull gives the presenter null when none is bound, while every other
                // dependency is required and throws if missing.
                ApplianceSelectionV3ApplianceDetailPresenter(
                    view = definitionParameters.elementAt(0, ApplianceSelectionV3ApplianceDetailContract.View::class),
                    applianceKey = definitionParameters.elementAt(1, String::class),
                    isAssociatedApplianceFlow = definitionParameters.elementAt(2, Boolean::class),
                    uiEnvironment = _scope.get<UiEnvironment>(),
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    applianceSelectionGateway = _scope.get<ApplianceSelectionGateway>(),
                    domainService = _scope.get<GSDomainService>(),
                    eventCollector = _scope.getOrNull<GSEventCollector>(),
                    brandService = _scope.get<GSBrandService>(),
                    applianceDeviceStateGateway = _scope.get<ApplianceDeviceStateGateway>()
                )
            }

            3 -> { // (view: KitchenwareCatalogueContract.View, applianceGroupKey: String, brandKey: String, kitchenwares: List<*>) -> KitchenwareCataloguePresenter:
                // The fourth argument is read as a raw List, so its element type is not checked
                // here. Elements of another type only cause trouble where the presenter reads
                // them. As in case 2, the event collector may arrive as null.
                KitchenwareCataloguePresenter(
                    view = definitionParameters.elementAt(0, KitchenwareCatalogueContract.View::class),
                    applianceGroupKey = definitionParameters.elementAt(1, String::class),
                    brandKey = definitionParameters.elementAt(2, String::class),
                    initialKitchenwares = definitionParameters.elementAt(3, List::class),
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    eventCollector = _scope.getOrNull<GSEventCollector>()
                )
            }

            4 -> { // (applianceGroupKey: String, applianceKey: String) -> ApplianceDetailViewModel:
                // The two keys are the last constructor arguments but the first two parameters:
                // index 0 is the group key and index 1 the appliance key. A caller that passes
                // ("appliance", "group") instead of ("group", "appliance") is not caught here,
                // because both values are String.
                ApplianceDetailViewModel(
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    uiEnvironment = _scope.get<UiEnvironment>(),
                    applianceSelectionGateway = _scope.get<ApplianceSelectionGateway>(),
                    applianceGroupKey = definitionParameters.elementAt(0, String::class),
                    applianceKey = definitionParameters.elementAt(1, String::class)
                )
            }

            5 -> { // (view: OwnedApplianceContract.View) -> OwnedAppliancePresenter:
                // Only the view comes from the parameters. The default-appliance use case is
                // resolved from the scope, so a definition such as case 6 must be registered for
                // it.
                OwnedAppliancePresenter(
                    view = definitionParameters.elementAt(0, OwnedApplianceContract.View::class),
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    uiEnvironment = _scope.get<UiEnvironment>(),
                    selectDefaultAppliancesUseCase = _scope.get<SelectDefaultAppliancesUseCase>(),
                    domainService = _scope.get<GSDomainService>(),
                    prefHelper = _scope.get<ApplianceSelectionPrefHelper>()
                )
            }

            6 -> { // SelectDefaultAppliancesUseCase:
                // Needs no runtime parameters, only two scope objects. Cases 5 and 7 resolve this
                // use case back out of the scope.
                SelectDefaultAppliancesUseCase(
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    applianceSelectionGateway = _scope.get<ApplianceSelectionGateway>()
                )
            }

            7 -> { // (view: ApplianceSelectionV3Contract.View, navigationPacket: ApplianceSelectionV3NavigationPacketViewModel) -> ApplianceSelectionV3Presenter:
                // The navigation packet comes in as parameter 1 rather than from the scope. The
                // caller therefore chooses which packet instance, for example one built by case 1,
                // this presenter works with.
                ApplianceSelectionV3Presenter(
                    view = definitionParameters.elementAt(0, ApplianceSelectionV3Contract.View::class),
                    navigationPacket = definitionParameters.elementAt(1, ApplianceSelectionV3NavigationPacketViewModel::class),
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    selectDefaultAppliancesUseCase = _scope.get<SelectDefaultAppliancesUseCase>(),
                    applianceSelectionGateway = _scope.get<ApplianceSelectionGateway>()
                )
            }

            8 -> { // (view: ApplianceSelectionV3ApplianceDetailListContract.View) -> ApplianceSelectionV3ApplianceDetailListPresenter:
                // UiEnvironment is resolved twice, once for the manual service and once for the
                // product service. Only these two members of it reach the presenter; the
                // environment itself is not passed on.
                ApplianceSelectionV3ApplianceDetailListPresenter(
                    view = definitionParameters.elementAt(0, ApplianceSelectionV3ApplianceDetailListContract.View::class),
                    applianceSelectionApi = _scope.get<ApplianceSelectionApi>(),
                    manualService = _scope.get<UiEnvironment>().applianceDetailServiceManual,
                    productService = _scope.get<UiEnvironment>().applianceDetailServiceProduct
                )
            }

            // Cases 9 to 12 call no-argument constructors and read nothing from the scope or the
            // parameters.
            9 -> { // PairingSwitcher:
                PairingSwitcher()
            }

            10 -> { // EnvironmentService:
                EnvironmentService()
            }

            11 -> { // SalesforceService:
                SalesforceService()
            }

            12 -> { // ApplianceService:
                ApplianceService()
            }

            13 -> { // PairingResourceService:
                val pairingResourceService = PairingResourceService()
                // tips is assigned an empty list right after construction. The returned service
                // therefore starts with no tips, whatever the constructor set, until other code
                // assigns the property again.
                pairingResourceService.tips = emptyList()

                pairingResourceService
            }

            14 -> { // PairingIotLocationUtils:
                // The LocationManager is resolved from the scope, where case 18 can supply it from
                // the Android system services. If nothing is bound for it, get throws and this
                // helper is not built.
                val locationManager = _scope.get<LocationManager>()

                PairingIotLocationUtils(
                    locationManager = locationManager
                )
            }

            15 -> { // StubDataManager:
                val stubDataManager = StubDataManager()
                // Stub mode is read from Hawk storage once, when this case runs. The default false
                // applies when the key has never been stored, so a device without that preference
                // gets stubs disabled. A later change to the preference does not reach an instance
                // that was already built.
                stubDataManager.enabled = Hawk.get<Boolean>(
                    "IS_STUB_MODE_ENABLED_PREF_VALUE_KEY",
                    false
                )

                stubDataManager
            }

            16 -> { // WifiManager:
                val systemService = ContextCompat.getSystemService(_scope.androidContext(), WifiManager::class.java)

                // ContextCompat.getSystemService returns null when the service is not available.
                // The cast then throws, so resolution fails rather than handing out a null
                // WifiManager.
                systemService as WifiManager
            }

            17 -> { // ConnectivityManager:
                val systemService = ContextCompat.getSystemService(_scope.androidContext(), ConnectivityManager::class.java)

                // Same pattern as case 16: a null result makes the ConnectivityManager cast throw
                // instead of returning null.
                systemService as ConnectivityManager
            }

            18 -> { // LocationManager:
                val systemService = ContextCompat.getSystemService(_scope.androidContext(), LocationManager::class.java)

                // Same pattern again. This is the manager that case 14 needs when it asks the
                // scope for a LocationManager.
                systemService as LocationManager
            }

            19 -> { // (applianceKey: String) -> PairingIotActivityViewModel:
                // The key is not handed to the view model. It only names the scope from which
                // ApplianceInterface is taken.
                val applianceKey: String = definitionParameters.elementAt(0, String::class)

                // Every dependency except the appliance interface comes from the current scope,
                // and the result listener is optional through getOrNull. getScope requires a scope
                // with the given id to exist already; otherwise the lookup throws.
                PairingIotActivityViewModel(
                    application = _scope.androidApplication(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    helpInterface = _scope.get<HelpInterface>(),
                    applianceInterface = _scope.getScope(applianceKey).get<ApplianceInterface>(),
                    pairingResultListener = _scope.getOrNull<IotPairingResultListener>()
                )
            }

            20 -> { // (applianceKey: String) -> ApplianceSelectionV3ContactViewModel:
                // Here the event collector is required: get throws when none is bound. Cases 2 and
                // 3, by contrast, accept its absence as null.
                ApplianceSelectionV3ContactViewModel(
                    eventCollector = _scope.get<GSEventCollector>(),
                    getApplianceSelectionIllustrationUseCase = _scope.get<GetApplianceSelectionIllustrationUseCase>(),
                    applianceKey = definitionParameters.elementAt(0, String::class)
                )
            }

            21 -> { // CheckLocationViewModel:
                // Cases 21, 23, 24, 26, 27 and the else branch read no parameters and resolve
                // their pairing interfaces from the current scope. They only work inside a scope
                // where all of these are bound, unlike cases 25 and 28, which pick a scope by key.
                CheckLocationViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>()
                )
            }

            22 -> { // (permissionType: PermissionsRefusalType) -> PermissionsRefusalViewModel:
                // The only runtime parameter is the refusal type at index 0. All pairing
                // collaborators come from the current scope, as in case 21.
                PermissionsRefusalViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    permissionsRefusalType = definitionParameters.elementAt(0, PermissionsRefusalType::class),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>()
                )
            }

            23 -> { // CheckWifiViewModel:
                // Uses the same collaborators as case 21 in a different argument order; the named
                // arguments make that order irrelevant.
                CheckWifiViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>()
                )
            }

            24 -> { // CheckBluetoothViewModel:
                // Uses the same dependency set as cases 21 and 23, all from the current scope,
                // with no runtime parameters.
                CheckBluetoothViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>()
                )
            }

            25 -> { // (cloudServiceTypeKey: String) -> FindPairingCodeViewModel:
                val cloudServiceTypeKey: String = definitionParameters.elementAt(0, String::class)
                // The key selects a scope, and every pairing collaborator below comes from that
                // scope rather than the current one; only the Application comes from the current
                // scope. Two calls with different keys can therefore produce view models backed by
                // different interfaces.
                val pairingScope = _scope.getScope(cloudServiceTypeKey)

                FindPairingCodeViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = pairingScope.get<ApplianceInterface>(),
                    environmentInterface = pairingScope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = pairingScope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = pairingScope.get<PairingIotEventCollectorInterface>(),
                    pairingApplianceInterface = pairingScope.get<PairingApplianceInterface>(),
                    globalFlowInterface = pairingScope.get<GlobalFlowInterface>(),
                    pairingIotLocationUtils = pairingScope.get<PairingIotLocationUtils>(),
                    pairingIotWifiDataSource = pairingScope.get<PairingIotWifiDataSource>()
                ).apply {
                    // apply runs on the new view model before it is returned. The association code
                    // button title resource is therefore already given to
                    // actionButtonTextResourceId when the caller first receives the instance.
                    actionButtonTextResourceId.i(R.string.pairingiot_associationcode_button_title)
                }
            }

            26 -> { // SelectWifiListViewModel:
                // Reads no parameters and takes the pairing collaborators from the current scope,
                // like case 21.
                SelectWifiListViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>()
                )
            }

            27 -> { // CongratulationsViewModel:
                // Takes the largest dependency set in this factory: it adds the error handler and
                // the Firebase error event use case to the shared pairing interfaces. Any of them
                // left unbound makes resolution throw.
                CongratulationsViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingErrorHandler = _scope.get<PairingErrorHandler>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    buildFirebasePairingErrorEventUseCase = _scope.get<BuildFirebasePairingErrorEventUseCase>(),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>()
                )
            }

            28 -> { // (cloudServiceTypeKey: String) -> AskPairingCodeViewModel:
                val cloudServiceTypeKey: String = definitionParameters.elementAt(0, String::class)
                // Selects a scope by key as in case 25. Unlike that case, it adds
                // UserServiceInterface, omits the location helper and Wi-Fi data source, and sets
                // nothing after construction.
                val pairingScope = _scope.getScope(cloudServiceTypeKey)

                AskPairingCodeViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = pairingScope.get<ApplianceInterface>(),
                    environmentInterface = pairingScope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = pairingScope.get<PairingResourcesInterface>(),
                    userServiceInterface = pairingScope.get<UserServiceInterface>(),
                    pairingIotEventCollectorInterface = pairingScope.get<PairingIotEventCollectorInterface>(),
                    globalFlowInterface = pairingScope.get<GlobalFlowInterface>(),
                    pairingApplianceInterface = pairingScope.get<PairingApplianceInterface>()
                )
            }

            else -> { // PrerequisiteViewModel:
                // Reached for index 29 and for every value outside 0 to 28. It resolves the same
                // pairing collaborators as case 21 from the current scope and reads no parameters,
                // so any that a caller passes are ignored.
                PrerequisiteViewModel(
                    application = _scope.androidApplication(),
                    applianceInterface = _scope.get<ApplianceInterface>(),
                    environmentInterface = _scope.get<EnvironmentInterface>(),
                    pairingResourcesInterface = _scope.get<PairingResourcesInterface>(),
                    pairingApplianceInterface = _scope.get<PairingApplianceInterface>(),
                    globalFlowInterface = _scope.get<GlobalFlowInterface>(),
                    pairingIotEventCollectorInterface = _scope.get<PairingIotEventCollectorInterface>(),
                    pairingIotLocationUtils = _scope.get<PairingIotLocationUtils>(),
                    pairingIotWifiDataSource = _scope.get<PairingIotWifiDataSource>()
                )
            }

        }
    }
}
