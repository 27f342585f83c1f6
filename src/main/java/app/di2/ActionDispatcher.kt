/*
 * Picks one of many unrelated single-argument functions by an integer fixed at construction, so
 * one class can serve as many different lambdas. The argument arrives as Any? and each branch
 * casts it to the type it expects, so pairing an index with the wrong argument type fails with
 * ClassCastException when invoked. Branches that configure Koin build bean definitions whose
 * creation lambdas are KoinDefinitions or DispatchFunction2 instances chosen by their own index,
 * index each factory in the received Module, and queue it for eager creation when the module asks
 * for that. Other branches log errors, clear a Realm, turn a Configuration into menu rows, a load
 * state or a Crashlytics key, or reshape a regex match. The only state is caseIndex, so one
 * instance gives the same behaviour on every call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.di2

import androidx.compose.ui.layout.Placeable
import app.di.koin.KoinDefinitions
import app.dispatch3.DispatchFunction2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.appconfig.dcp.model.ConfigurationSpecificSettings
import com.zensavo.dralalor.appconfig.dcp.model.market.MarketSpecificSettings
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.iot.tuya.mapper.TuyaCarpetSettingsMapper
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.UnlinkSkillException
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.gateway.ConfigurationGateway
import com.zensavo.modconfiguration.api.gateway.ConfigurationMutableGateway
import com.zensavo.modconfiguration.api.repository.ConfigurationRepository
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.moduser.api.measure.repository.MeasureRepository
import com.zensavo.moduser.api.measure.repository.datasource.remote.MeasureRemoteDataSource
import com.zensavo.moduser.api.member.repository.MemberRepository
import com.zensavo.moduser.api.member.repository.datasource.remote.MemberRemoteDataSource
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormManager
import com.zensavo.moduser.ui.information.usecase.FetchLinkUrlUseCase
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import timber.log.Timber

// Function object whose behaviour is selected by caseIndex.
@OptIn(KoinInternalApi::class)
class ActionDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Needed because the Definition, Pair and List casts below cannot be checked at runtime for
     * their type arguments; a wrong element or bean type is not caught here and only fails later
     * where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            // Registers the remote data source and its repository as singletons in the given
            // module, each built by its own KoinDefinitions index.
            0 -> {
                val module = p1 as Module
                // A SingleInstanceFactory keeps the first instance it creates and returns that
                // instance on each later resolution within the same Koin container.
                val dataSourceFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MeasureRemoteDataSource::class,
                        null,
                        KoinDefinitions(18) as Definition<MeasureRemoteDataSource>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                // Registration must precede the created-at-start check so that prepareForCreationAtStart receives a
                // factory the module already holds.
                module.indexPrimaryType(dataSourceFactory)
                // Definitions are prepared for creation at start when the module asks for it
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(dataSourceFactory)
                }
                // The KoinDefinition result is discarded; the registration already happened
                // through indexPrimaryType.
                KoinDefinition(module, dataSourceFactory)
                // Same steps as the data source above, with the created-at-start flag read once
                // and reused for both factories.
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MeasureRepository::class,
                        null,
                        KoinDefinitions(19) as Definition<MeasureRepository>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                // Indexed by its primary type only, with no qualifier and no secondary types, so
                // lookups must ask for MeasureRepository itself.
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                KoinDefinition(module, repositoryFactory)
                Unit
            }
            // Same shape as case 0 for the member data source and repository; only the bean types
            // and the KoinDefinitions indices differ.
            1 -> {
                val module = p1 as Module
                val dataSourceFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MemberRemoteDataSource::class,
                        null,
                        KoinDefinitions(11) as Definition<MemberRemoteDataSource>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(dataSourceFactory)
                // Read once and reused for both factories in this branch.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(dataSourceFactory)
                }
                KoinDefinition(module, dataSourceFactory)
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MemberRepository::class,
                        null,
                        KoinDefinitions(12) as Definition<MemberRepository>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                KoinDefinition(module, repositoryFactory)
                Unit
            }
            // Kind.Factory with FactoryInstanceFactory means a fresh view model is built on every
            // resolution rather than cached.
            2 -> {
                val module = p1 as Module
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ApplianceSelectionV3SummaryViewModel::class,
                        null,
                        KoinDefinitions(25) as Definition<ApplianceSelectionV3SummaryViewModel>,
                        Kind.Factory,
                        emptyList()
                    )
                )
                // The module and the factory are each passed twice to LogMessages.registerFactory,
                // and nothing else here touches the module for this factory.
                LogMessages.registerFactory(module, viewModelFactory, module, viewModelFactory)
                Unit
            }
            // Registers the navigator, link-URL use case and form manager as singletons, then the
            // personal-information view model as a factory, in that order.
            3 -> {
                val module = p1 as Module
                val navigatorFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UserNavigator::class,
                        null,
                        KoinDefinitions(26) as Definition<UserNavigator>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(navigatorFactory)
                // Read once here and reused for the two singletons that follow; the view model
                // branch does not consult it.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(navigatorFactory)
                }
                KoinDefinition(module, navigatorFactory)
                val fetchLinkUrlFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FetchLinkUrlUseCase::class,
                        null,
                        KoinDefinitions(27) as Definition<FetchLinkUrlUseCase>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(fetchLinkUrlFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(fetchLinkUrlFactory)
                }
                KoinDefinition(module, fetchLinkUrlFactory)
                // Third singleton in this branch; like the others it is indexed without a
                // qualifier.
                val formManagerFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RcuPersonalInformationFormManager::class,
                        null,
                        KoinDefinitions(28) as Definition<RcuPersonalInformationFormManager>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(formManagerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(formManagerFactory)
                }
                KoinDefinition(module, formManagerFactory)
                // Unlike the three singletons above, this one is not indexed or queued here; it
                // goes through LogMessages.registerFactory like case 2.
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RcuPersonalInformationViewModel::class,
                        null,
                        KoinDefinitions(29) as Definition<RcuPersonalInformationViewModel>,
                        Kind.Factory,
                        emptyList()
                    )
                )
                LogMessages.registerFactory(module, viewModelFactory, module, viewModelFactory)
                Unit
            }
            // Turns a Configuration into a flat list of name/value rows, one per declared field of
            // the market settings and then of the app settings.
            4 -> {
                val configuration = p1 as Configuration

                // Both JSON blobs must be present; a null specificFields, or a null result from
                // Gson, throws IllegalStateException before any row is built.
                val marketSpecific = configuration.bestMatchMarket.specificFields?.let {
                    Gson().fromJson(
                        it,
                        MarketSpecificSettings::class.java
                    )
                }
                    ?: throw IllegalStateException("remote conf not initialized")
                val appSpecific = configuration.specificFields?.let {
                    Gson().fromJson(
                        it,
                        ConfigurationSpecificSettings::class.java
                    )
                } ?: throw IllegalStateException("remote conf not initialized")

                // declaredFields covers the fields declared on the class itself, private ones
                // included, but not inherited fields.
                val marketSpecificList = MarketSpecificSettings::class.java.declaredFields
                    .map {
                        // Without this, reading a private field through reflection would throw
                        // IllegalAccessException.
                        it.setAccessible(true)
                        // A field whose value is null yields a row with a null value instead of
                        // the text "null"; any other value is stored through its toString.
                        GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo(it.name,
                            it.get(marketSpecific)?.let { it.toString() })
                    }

                val appSpecificList =
                    ConfigurationSpecificSettings::class.java.declaredFields
                        .map {
                            it.setAccessible(true)
                            GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo(it.name,
                                it.get(appSpecific)?.let { it.toString() }
                            )
                        }
                // Market rows come first and app rows follow, so a market class with 3 fields and
                // an app class with 4 give a list of 7.
                marketSpecificList + appSpecificList
            }
            5 -> {
                // The cast is the only work here: an argument that is not a PlacementScope throws
                // ClassCastException, any other returns Unit with nothing placed.
                p1 as Placeable.PlacementScope
                Unit
            }
            6 -> {
                // Logs the throwable at error level with no extra message.
                Timber.e(p1 as Throwable)
                Unit
            }
            // Removes every object of every type from the Realm passed in.
            7 -> {
                (p1 as Realm).deleteAll()
                Unit
            }
            8 -> {
                val error = p1 as Throwable
                // Prefixes the message with the Tuya OTA tag so these failures can be filtered in
                // logs.
                timber.log.Timber.e(LogMessages.messageWithError("Tuya # OTA Update # Fail to get OtaUpdateProgress: ", error))
                Unit
            }
            9 -> {
                timber.log.Timber.e(LogMessages.messageWithError("Tuya # OTA Update # Fail to get OtaUpdateProgress: ", (p1 as Throwable)))
                Unit
            }
            10 -> {
                // The list's element type is not checked by this cast; whatever the list holds is
                // handed to the mapper as is.
                TuyaCarpetSettingsMapper.toCarpetSettings(p1 as List<Nothing>)
            }
            // Same mapping as case 10.
            11 -> {
                TuyaCarpetSettingsMapper.toCarpetSettings(p1 as List<Nothing>)
            }
            12 -> {
                timber.log.Timber.e(LogMessages.messageWithError("Tuya # Settings # Carpet Settings # Fail to get latest carpet settings values: ", (p1 as Throwable)))
                Unit
            }
            13 -> {
                timber.log.Timber.e(LogMessages.messageWithError("Tuya # Settings # Carpet Settings # Fail to observe CarpetSettingsValues: ", (p1 as Throwable)))
                Unit
            }
            14 -> {
                timber.log.Timber.e(LogMessages.messageWithError("Tuya # Settings # ChildLock # Fail to observe child lock: ", (p1 as Throwable)))
                Unit
            }
            15 -> {
                // Destructures the pair as (isUpdating, robotStatus).
                val (isUpdating, robotStatus) = (p1 as Pair<Boolean, LocalRobotStatusValidity?>)
                // An update in progress overrides any status: (true, anything) gives Updating,
                // while (false, null) passes the null through unchanged.
                if (isUpdating) LocalRobotStatusValidity.Updating else robotStatus
            }
            16 -> {
                // Returns a Boolean that is true only for the AspiIotApplianceValid subtype; any
                // other validity gives false.
                val validity = (p1 as IotAppliancesManagerImpl.AspiIotApplianceValidity)
                validity is IotAppliancesManagerImpl.AspiIotApplianceValidity.AspiIotApplianceValid
            }
            // Registers the mutable gateway and the read gateway as singletons built by
            // DispatchFunction2 indices 5 and 6.
            17 -> {
                val module = p1 as Module
                val mutableGatewayFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigurationMutableGateway::class,
                        null,
                        DispatchFunction2(5) as Definition<ConfigurationMutableGateway>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(mutableGatewayFactory)
                // Read once and reused for both gateway factories.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(mutableGatewayFactory)
                }
                KoinDefinition(module, mutableGatewayFactory)
                val gatewayFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigurationGateway::class,
                        null,
                        DispatchFunction2(6) as Definition<ConfigurationGateway>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(gatewayFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(gatewayFactory)
                }
                KoinDefinition(module, gatewayFactory)
                Unit
            }
            // Registers ConfigurationApi as a singleton whose creation lambda is DispatchFunction2
            // index 3.
            18 -> {
                val module = p1 as Module
                val apiFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigurationApi::class,
                        null,
                        DispatchFunction2(3) as Definition<ConfigurationApi>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(apiFactory)
                // The flag is read directly here since only one factory is registered.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiFactory)
                }
                KoinDefinition(module, apiFactory)
                Unit
            }
            // ConfigurationRepository as a factory, so each resolution builds a new repository
            // from DispatchFunction2 index 4.
            19 -> {
                val module = p1 as Module
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigurationRepository::class,
                        null,
                        DispatchFunction2(4) as Definition<ConfigurationRepository>,
                        Kind.Factory,
                        emptyList()
                    )
                )
                LogMessages.registerFactory(module, repositoryFactory, module, repositoryFactory)
                Unit
            }
            // Same registration as case 19 with the same type and no qualifier, but its creation
            // lambda is DispatchFunction2 index 2.
            20 -> {
                val module = p1 as Module
                val repositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigurationRepository::class,
                        null,
                        DispatchFunction2(2) as Definition<ConfigurationRepository>,
                        Kind.Factory,
                        emptyList()
                    )
                )
                LogMessages.registerFactory(module, repositoryFactory, module, repositoryFactory)
                Unit
            }
            // Registers DispatcherProvider as a singleton built by DispatchFunction2 index 7.
            21 -> {
                val module = p1 as Module
                val dispatcherFactory = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DispatcherProvider::class,
                        null,
                        DispatchFunction2(7) as Definition<DispatcherProvider>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(dispatcherFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dispatcherFactory)
                }
                KoinDefinition(module, dispatcherFactory)
                Unit
            }
            // Puts an underscore before the matched text, so a match of "B" becomes "_B".
            22 -> { "_" + (p1 as MatchResult).value }
            // Drops every underscore from the match and upper-cases the rest,
            // locale-independently: "_b_c" becomes "BC".
            23 -> { (p1 as MatchResult).value.replace("_", "").uppercase() }
            // Same Realm wipe as case 7.
            24 -> {
                (p1 as Realm).deleteAll()
                Unit
            }
            25 -> {
                // The throwable may be null, and then only the message is logged, at debug level.
                Timber.d((p1 as Throwable?), "An error happened during a migration step execution.")
                Unit
            }
            26 -> {
                val configuration = p1 as Configuration
                // mustUpgrade is checked first, so a configuration with both flags set gives
                // MUST_UPGRADE; with neither set it gives INIT_READY.
                if (configuration.mustUpgrade) AbsLoaderService.LoadState.MUST_UPGRADE else if (configuration.shouldUpgrade) AbsLoaderService.LoadState.SHOULD_UPGRADE else AbsLoaderService.LoadState.INIT_READY
            }
            27 -> {
                // The whole configuration is serialised to JSON and stored under one custom key,
                // replacing any earlier value for that key.
                FirebaseCrashlytics.getInstance().setCustomKey("APPLICATION_SETTINGS", Gson().toJson(p1 as Configuration))
                Unit
            }
            28 -> {
                // The cast accepts null, and then the Exception has no cause.
                Timber.d("Failed to get Configuration to load Localized dependencies!", Exception(p1 as Throwable?))
                Unit
            }
            else -> {
                // Reached for any caseIndex outside 0 to 28, negatives included; the argument must
                // still be a Throwable, but only the cast uses it.
                p1 as Throwable
                // Returns an erroring Single built on the shared SkillMissingData instance, so
                // each call hands out the same exception object.
                Single.error<Any>(UnlinkSkillException.SkillMissingData.instance)
            }
        }
}
