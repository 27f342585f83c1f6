/*
 * Registers Koin dependency definitions and runs a few small mappings, a Realm wipe and log calls,
 * all through one function object whose integer case picks the branch. Module cases take a Koin
 * Module, register factory, single or scoped definitions built by three definition holder classes,
 * and return Unit. The private helpers adapt those holders' untyped lambdas to Koin's typed DSL by
 * casting each result to the registered type. Case 11 declares the pairing scope with a new
 * instance running case 12 as its body, so those two cases must stay paired. Each caller must pass
 * a value of the type its case casts to.
 */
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
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modpairingiot.PairingSwitcher
import com.zensavo.modpairingiotcore.extension.pairingScopeQualifier
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.stub.StubDataManager
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel
import com.zensavo.modpairingiotoverwifi.ui.videohowto.VideoHowToViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcRefreshTokenResponseBody

import app.di.koin.PairingDefinitionFunction as WifiPairingDefinitionLambdas
import app.koin.definitions.KoinDefinitionFactory as SelectionDefinitionLambdas
import app.pairing.di.DefinitionFactory as DefinitionLambdas

import io.realm.Realm

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

import timber.log.Timber

// The definition holders return `Any`: Koin's typed definitions take their result as the registered type.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.single(noinline definition: (Scope, ParametersHolder) -> Any?) =
    single<T> { parameters -> definition(this, parameters) as T }

/**
 * Same adapter as the single helper above, but for factory definitions, so every request to Koin
 * runs the holder lambda again and returns a fresh instance.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.factory(noinline definition: (Scope, ParametersHolder) -> Any?) =
    factory<T> { parameters -> definition(this, parameters) as T }

/**
 * Scoped counterpart of the two helpers above. It receives the Scope that resolves the definition,
 * so the holder lambda can look up other objects inside the pairing scope.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> ScopeDSL.scoped(noinline definition: (Scope, ParametersHolder) -> Any?) =
    scoped<T> { parameters -> definition(this, parameters) as T }

/**
 * Function object shared by several Koin modules and Rx chains; [caseIndex] selects what [invoke] does.
 */
class KoinModuleInitializer(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The argument is cast without a check, so passing a value of another type to a case throws
     * ClassCastException. Module and ScopeDSL cases return Unit; the token, configuration and
     * appliance cases return the mapped value.
     */
    override operator fun invoke(value: Any?): Any? = when (caseIndex) {
        // Case 0 registers one factory from the selection holder, with index 19 of that holder.
        0 -> (value as Module).run {
            factory<GetAvailableDomainsToSelectApplianceUseCase>(definition = SelectionDefinitionLambdas(19))
            Unit
        }
        // Case 3 groups a presenter and a use case from the same holder. Both are factories, so
        // each injection site gets its own object.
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
            // Case 6 registers the whole V3/V4 selection screen graph in one module, mixing
            // builders from the selection holder and the pairing holder. Each entry is a factory,
            // so no state is shared between screens through Koin.
            factory<ApplianceSelectionV3Contract.Presenter>(definition = DefinitionLambdas(7))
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
            // As a single, the switcher is built once per Koin container, on its first request,
            // and then shared by every consumer.
            single<PairingSwitcher>(definition = DefinitionLambdas(9))
            Unit
        }
        // Clears the given Realm and returns Unit.
        8 -> (value as Realm).run {
            // Realm's deleteAll must run inside a write transaction, so the caller has to open
            // one, or this throws IllegalStateException.
            deleteAll()
            Unit
        }
        9 -> (value as Module).run {
            factory<PairingIotActivityViewModel>(definition = DefinitionLambdas(19))
            Unit
        }
        10 -> (value as Module).run {
            // Registered as a single, so every pairing screen sees one shared location helper.
            single<PairingIotLocationUtils>(definition = DefinitionLambdas(14))
            Unit
        }
        11 -> (value as Module).run {
            // Scope definitions are declared by case 12
            @Suppress("UNCHECKED_CAST")
            scope(pairingScopeQualifier, KoinModuleInitializer(12) as ScopeDSL.() -> Unit)

            // These singles live outside the pairing scope, so the stub manager and the system
            // service managers outlive any one pairing session.
            single<StubDataManager>(definition = DefinitionLambdas(15))
            single<WifiManager>(definition = DefinitionLambdas(16))
            single<ConnectivityManager>(definition = DefinitionLambdas(17))
            single<LocationManager>(definition = DefinitionLambdas(18))
            Unit
        }
        12 -> (value as ScopeDSL).run {
            // Scoped definitions get one instance per open pairing scope, so these four interfaces
            // are shared within one session and rebuilt when a new scope is created.
            scoped<EnvironmentInterface>(definition = DefinitionLambdas(10))
            scoped<SalesforceInterface>(definition = DefinitionLambdas(11))
            scoped<ApplianceInterface>(definition = DefinitionLambdas(12))
            scoped<PairingResourcesInterface>(definition = DefinitionLambdas(13))
            Unit
        }
        // Copies the access token and ID token, in that order, into the user-service token type.
        13 -> (value as AuthenticationTokens)
            .run { UserServiceInterface.UserServiceTokens(accessToken, idToken) }
        // Timber.d returns Unit, so this case and each log case after it return Unit to the Rx
        // chain.
        14 -> (value as Product).run { Timber.d("linkProduct # Created Product: $this") }
        // If the throwable has no message, the format call prints the text null in its place.
        15 -> (value as Throwable).run { Timber.e("intercept: tokens refreshed failed : %s", message) }
        16 -> Timber.d("intercept: logout called")
        17 -> (value as Throwable).run { Timber.e("intercept: logout failed : %s", message) }
        18 -> Timber.d("intercept: tokens refresh called")
        // A null specificFields skips parsing. A null result from Gson also skips the mapping.
        // Either way the elvis throws IllegalStateException, so the caller always gets a
        // configuration or an exception, never null.
        19 -> (value as Configuration)
            .bestMatchMarket.specificFields
            ?.let { Gson().fromJson(it, MarketSpecificSettings::class.java) }
            ?.run { SfmcConfiguration(isEnabled = isSfmcEnabled, accessToken = sfmcAccessToken, applicationId = sfmcAppId) }
            ?: throw IllegalStateException("SFMC # DCP Remote Configuration # Could not get Sfmc configuration. MarketSpecificSettings is null")
        // Returns the appliance's classifications property as it is, with no copy or filtering.
        21 -> (value as Appliance).classifications
        22 -> (value as Module).run {
            factory<ApplianceSelectionV3ContactViewModel>(definition = DefinitionLambdas(20))
            Unit
        }
        // The pair holds the access token first and the ID token second. Consumers read it
        // positionally, so the order must not change.
        23 -> (value as SfdcRefreshTokenResponseBody).run { Pair(accessToken, idToken) }
        27 -> (value as Module).run {
            // Case 27 uses the Wi-Fi pairing holder, index 4 of that holder.
            factory<ChooseNameViewModel>(definition = WifiPairingDefinitionLambdas(4))
            Unit
        }
        28 -> (value as Module).run {
            // The pairing view model and its success and error view models share a module, so they
            // are loaded together.
            factory<PairAccountWithApplianceViewModel>(definition = WifiPairingDefinitionLambdas(1))
            factory<PairAccountWithApplianceSuccessViewModel>(definition = WifiPairingDefinitionLambdas(2))
            factory<PairAccountWithApplianceErrorViewModel>(definition = WifiPairingDefinitionLambdas(3))
            Unit
        }
        else -> (value as Module).run {
            // Every index not listed above lands here, including 1, 2, 20 and 24 to 26, and the
            // value is cast to Module. A stray index with a non-module value therefore fails with
            // ClassCastException.
            factory<VideoHowToViewModel>(definition = WifiPairingDefinitionLambdas(16))
            Unit
        }
    }
}
