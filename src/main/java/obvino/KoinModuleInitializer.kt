package obvino

import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.dcp.model.market.MarketSpecificSettings
import com.zensavo.dralalor.sfmc.model.SfmcConfiguration
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.SelectDefaultAppliancesUseCase
import com.zensavo.modapplianceselection.api.usecase.GetAvailableDomainsToSelectApplianceUseCase
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailViewModel
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCatalogueContract
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Contract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.reducer.ApplianceSelectionV3ApplianceEditionReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.reducer.ApplianceSelectionV3CategoryReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListContract
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceViewModel
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modpairingiot.PairingSwitcher
import com.zensavo.modpairingiotcore.extension.iotPairingQualifier
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.stub.StubDataManager
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel
import com.zensavo.modpairingiotoverwifi.ui.videohowto.VideoHowToViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel
import com.zensavo.moduser.api.error.GSNetworkError
import com.zensavo.moduser.api.exception.HttpCallFailureException
import com.zensavo.moduser.api.exception.NoNetworkException
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.datasource.remote.CreateExternalAccountFailed
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.SfdcApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcRefreshTokenResponseBody

import definitionlambdas.DefinitionLambdas
import selectionlambdas.SelectionDefinitionLambdas
import wifilambdas.WifiPairingDefinitionLambdas

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL

import retrofit2.HttpException

import timber.log.Timber

/**
 * Function object shared by several Koin modules and Rx chains; [caseIndex] selects what [invoke] does.
 */
class KoinModuleInitializer(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Every branch casts its argument to the type that branch expects, so passing any other type
     * throws ClassCastException. Any caseIndex above 28 falls through to the final branch.
     */
    override operator fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> (value as Module).run {
            // Each factory call gives a new instance on every resolution.
            factory<GetAvailableDomainsToSelectApplianceUseCase>(definition = SelectionDefinitionLambdas(19))
            Unit
        }
        // Maps Completable failures. Socket timeouts and unknown hosts both become
        // NoNetworkException. HttpException is wrapped as HttpCallFailureException. Any other
        // error passes through unchanged.
        1 -> (value as Throwable).run {
            when (this) {
                is SocketTimeoutException,
                is UnknownHostException -> Completable.error(NoNetworkException(this))
                is HttpException -> Completable.error(HttpCallFailureException(GSNetworkError(this)))
                else -> Completable.error(this)
            }
        }
        // Same error mapping as case 1, but for Single chains. The element type is Any, so callers
        // receive an untyped Single.
        2 -> (value as Throwable).run {
            when (this) {
                is SocketTimeoutException,
                is UnknownHostException -> Single.error<Any>(NoNetworkException(this))
                is HttpException -> Single.error<Any>(HttpCallFailureException(GSNetworkError(this)))
                else -> Single.error<Any>(this)
            }
        }
        // The comment groups below only label the registrations. Order does not matter to Koin
        // here.
        3 -> (value as Module).run {
            // Presenters
            factory<OwnedApplianceContract.Presenter>(definition = DefinitionLambdas(5))

            // Use Cases
            factory<SelectDefaultAppliancesUseCase>(definition = DefinitionLambdas(6))
            Unit
        }
        4 -> (value as Module).run {
            factory<ApplianceDetailViewModel>(definition = DefinitionLambdas(4))
            Unit
        }
        5 -> (value as Module).run {
            factory<KitchenwareCatalogueContract.Presenter>(definition = DefinitionLambdas(3))
            Unit
        }
        6 -> (value as Module).run {
            factory<ApplianceSelectionV3Contract.Presenter>(definition = DefinitionLambdas(7))
            // Definitions from DefinitionLambdas and SelectionDefinitionLambdas are mixed in one
            // module. Each index must match the factory type it is registered for.
            factory<ApplianceSelectionV3OrchestratorContract.Presenter>(definition = SelectionDefinitionLambdas(24))
            factory<ApplianceSelectionV3CategoryReducer>(definition = SelectionDefinitionLambdas(25))
            factory<ApplianceSelectionV3CategoryContract.Presenter>(definition = SelectionDefinitionLambdas(26))
            factory<ApplianceSelectionV4ApplianceViewModel>(definition = SelectionDefinitionLambdas(27))
            factory<ApplianceSelectionV3ApplianceEditionContract.Presenter>(definition = SelectionDefinitionLambdas(28))
            factory<ApplianceSelectionV3ApplianceEditionReducer>(definition = SelectionDefinitionLambdas(29))
            factory<ApplianceSelectionV3NavigationGateway>(definition = DefinitionLambdas(0))
            factory<ApplianceSelectionV3NavigationPacketViewModel>(definition = DefinitionLambdas(1))
            factory<ApplianceSelectionV3ApplianceDetailContract.Presenter>(definition = DefinitionLambdas(2))
            factory<ApplianceSelectionV3ApplianceDetailListContract.Presenter>(definition = DefinitionLambdas(8))
            Unit
        }
        7 -> (value as Module).run {
            // Registered as single, so one PairingSwitcher instance is shared by every resolution
            // in this module.
            single<PairingSwitcher>(definition = DefinitionLambdas(9))
            Unit
        }
        // Runs V() on the given Realm and returns Unit.
        8 -> (value as Realm).run {
            V()
            Unit
        }
        9 -> (value as Module).run {
            factory<PairingIotActivityViewModel>(definition = DefinitionLambdas(19))
            Unit
        }
        10 -> (value as Module).run {
            single<PairingIotLocationUtils>(definition = DefinitionLambdas(14))
            Unit
        }
        11 -> (value as Module).run {
            // Scope definitions are declared by case 12
            @Suppress("UNCHECKED_CAST")
            scope(iotPairingQualifier, KoinModuleInitializer(12) as ScopeDSL.() -> Unit)

            // These four are singles outside the scope, so each resolves to one instance for the
            // whole module, unlike the scoped entries in case 12.
            single<StubDataManager>(definition = DefinitionLambdas(15))
            single<WifiManager>(definition = DefinitionLambdas(16))
            single<ConnectivityManager>(definition = DefinitionLambdas(17))
            single<LocationManager>(definition = DefinitionLambdas(18))
            Unit
        }
        // Scoped entries live only as long as a scope under iotPairingQualifier. Each open scope
        // gets its own instances.
        12 -> (value as ScopeDSL).run {
            scoped<EnvironmentInterface>(definition = DefinitionLambdas(10))
            scoped<SalesforceInterface>(definition = DefinitionLambdas(11))
            scoped<ApplianceInterface>(definition = DefinitionLambdas(12))
            scoped<PairingResourcesInterface>(definition = DefinitionLambdas(13))
            Unit
        }
        // Keeps only the access and id tokens when building UserServiceTokens.
        13 -> (value as AuthenticationTokens)
            .run { UserServiceInterface.UserServiceTokens(accessToken, idToken) }
        // Logs the created product and returns the logger's result.
        14 -> (value as Product).run { Timber.b("linkProduct # Created Product: $this") }
        // Logs only the throwable's message, which may be null. The stack trace is not logged.
        15 -> (value as Throwable).run { Timber.e("intercept: tokens refreshed failed : %s", message) }
        16 -> Timber.b("intercept: logout called")
        17 -> (value as Throwable).run { Timber.e("intercept: logout failed : %s", message) }
        18 -> Timber.b("intercept: tokens refresh called")
        // Throws IllegalStateException when the best-matching market has no JSON object, or when
        // Gson parses it to null.
        19 -> (value as Configuration)
            .bestMatchMarket.jsonObject
            ?.let { Gson().fromJson(it, MarketSpecificSettings::class.java) }
            ?.run { SfmcConfiguration(enabled = isSfmcEnabled, accessToken = sfmcAccessToken, appId = sfmcAppId) }
            ?: throw IllegalStateException("SFMC # DCP Remote Configuration # Could not get Sfmc configuration. MarketSpecificSettings is null")
        20 -> (value as Product).run {
            // thingType may stay null. Only journeyId, serialNumber and region decide whether a
            // product is emitted.
            val thingType = iot?.thingType
            // Null parts are written as the text "null", for example thingType "X" with no
            // functionalId gives "X-null".
            val nickname = "${iot?.thingType}-${iot?.functionalId}"
            val journeyId = iot?.functionalId
            val serialNumber = this.serialNumber
            val region = this.region

            // A product missing any of the three required fields gives an empty list rather than
            // an error, so downstream code sees nothing to schedule.
            if (journeyId != null && serialNumber != null && region != null) {
                // At most one SchedulingIntegrationProduct is ever emitted per Product.
                Single.just(
                    listOf(
                        SchedulingIntegrationProduct(
                            journeyId = journeyId,
                            thingType = thingType,
                            nickname = nickname,
                            serialNumber = serialNumber,
                            iotRegion = region,
                        )
                    )
                )
            } else {
                Single.just(emptyList<SchedulingIntegrationProduct>())
            }
        }
        // Returns the appliance's classifications unchanged.
        21 -> (value as Appliance).classifications
        // Registers only the contact view model.
        22 -> (value as Module).run {
            factory<ApplianceSelectionV3ContactViewModel>(definition = DefinitionLambdas(20))
            Unit
        }
        // The pair is ordered access token first, then id token.
        23 -> (value as SfdcRefreshTokenResponseBody).run { Pair(accessToken, idToken) }
        // Returns whatever fetchConfiguration yields, without subscribing to it.
        24 -> (value as DcpApiRetrofitInterface).run { fetchConfiguration() }
        // Logs the failure, then wraps it in CreateExternalAccountFailed. The original throwable
        // is kept as the argument, so it is not lost.
        25 -> (value as Throwable).run {
            // Logging happens before the error Single is built, so it runs once each time this
            // mapper is applied.
            Timber.f(this)
            Single.error<Any>(CreateExternalAccountFailed(this))
        }
        // Returns the refreshSfdcToken call result as is. Errors are left for the caller's chain.
        26 -> (value as SfdcApiRetrofitInterface).run { refreshSfdcToken() }
        27 -> (value as Module).run {
            factory<ChooseNameViewModel>(definition = WifiPairingDefinitionLambdas(4))
            Unit
        }
        28 -> (value as Module).run {
            factory<PairAccountWithApplianceViewModel>(definition = WifiPairingDefinitionLambdas(1))
            factory<PairAccountWithApplianceSuccessViewModel>(definition = WifiPairingDefinitionLambdas(2))
            factory<PairAccountWithApplianceErrorViewModel>(definition = WifiPairingDefinitionLambdas(3))
            Unit
        }
        else -> (value as Module).run {
            // Catch-all branch: every caseIndex not matched above registers VideoHowToViewModel,
            // provided the argument is a Module.
            factory<VideoHowToViewModel>(definition = WifiPairingDefinitionLambdas(16))
            Unit
        }
    }
}
