// Koin's published internals are called here the way its inline module DSL expands them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zensavo.dralalor.di

import com.zensavo.dralalor.KoinModuleHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Body of one of the use-case Koin modules, picked by caseIndex.
class UseCaseModuleBuilder(val caseIndex: Int) : (Module) -> Unit {
    /**
     * Registers one group of definitions into the given module, chosen by caseIndex. Values 0 to
     * 12 select a fixed group, and any other value (negative ones included) falls through to the
     * else group. Each definition only builds a factory and indexes it here. No constructor runs
     * until something resolves the type, so a missing dependency shows up on first lookup, not
     * while this module loads.
     */
    override fun invoke(module: Module) {
        when (caseIndex) {
            0 -> {
                val useCasesModule = useCasesModule0
                // Each scope.get() infers the requested type from the constructor parameter in
                // that position. Reordering, adding or removing arguments must match the
                // constructor signature, or the lookup resolves the wrong type or fails to
                // compile. The ParametersHolder is ignored, so parameters passed at injection time
                // never reach these constructors.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase(
                        scope.get(), scope.get(), scope.get()
                    )
                }
                // The arguments are, in order: the root scope qualifier, so the definition lives
                // at the root and not in a named scope; the primary type; a null qualifier, so it
                // is looked up by type alone; the builder lambda; the kind; and an empty list of
                // secondary types. With no secondary types, the object resolves only under its
                // exact class and not under any interface it implements.
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase::class, null, definition, Kind.Factory, emptyList())
                // A factory instance factory runs the lambda on every lookup, so each injection
                // point gets a fresh use case and nothing is shared or cached between callers.
                val factory = FactoryInstanceFactory(beanDefinition)
                // Indexing registers the factory under its type key. A second definition with the
                // same class, null qualifier and root scope produces the same key, so under Koin's
                // override rules it either replaces this one or is rejected.
                module.indexPrimaryType(factory)
                // The returned KoinDefinition is dropped. It only matters when options or extra
                // bound types are chained onto it, and none are chained here.
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase(scope.get())
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                // The last definition of each group goes through
                // KoinModuleHelper.registerDefinition instead of the inline indexPrimaryType and
                // KoinDefinition pair, passing the module and factory twice.
                KoinModuleHelper.registerDefinition(module, factory1, module, factory1)
            }
            1 -> {
                val useCasesModule = useCasesModule0
                // The two arguments are resolved independently. If both parameters had the same
                // type, they would get the same definition, and for factories a separate new
                // instance each.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.permission.usecase.IsPermissionGrantedUseCase(
                        scope.get(), scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.permission.usecase.IsPermissionGrantedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                KoinModuleHelper.registerDefinition(module, factory, module, factory)
            }
            2 -> {
                val useCasesModule = useCasesModule0
                // This group registers five unrelated use cases. A module from another package,
                // modapplianceselection, shares the same builder.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                // This type comes from a different package tree than the other use cases here, but
                // it is still registered in the root scope with no qualifier.
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase(
                        scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase(
                        scope.get()
                    )
                }
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase(
                        scope.get()
                    )
                }
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
                val definition4 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase(
                        scope.get()
                    )
                }
                val beanDefinition4 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase::class, null, definition4, Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(beanDefinition4)
                KoinModuleHelper.registerDefinition(module, factory4, module, factory4)
            }
            3 -> {
                val useCasesModule = useCasesModule0
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                KoinModuleHelper.registerDefinition(module, factory, module, factory)
            }
            4 -> {
                val useCasesModule = useCasesModule0
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase(scope.get())
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase(scope.get())
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCase(
                        scope.get()
                    )
                }
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                KoinModuleHelper.registerDefinition(module, factory2, module, factory2)
            }
            5 -> {
                val useCasesModule = useCasesModule0
                // Two favorite use cases are registered. The second takes three dependencies.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase(
                        scope.get(), scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCase(
                        scope.get(), scope.get(), scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                KoinModuleHelper.registerDefinition(module, factory1, module, factory1)
            }
            6 -> {
                val useCasesModule = useCasesModule0
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                KoinModuleHelper.registerDefinition(module, factory, module, factory)
            }
            7 -> {
                val useCasesModule = useCasesModule0
                // Step-by-step lookups are grouped here. The alert variant takes two dependencies.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCase(
                        scope.get(), scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCase(
                        scope.get()
                    )
                }
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                KoinModuleHelper.registerDefinition(module, factory2, module, factory2)
            }
            8 -> {
                val useCasesModule = useCasesModule0
                // The guided tour Set and Was use cases each resolve their own dependency. Any
                // shared flag lives in that dependency.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.guidedtour.usecase.SetGuidedTourAlreadyDisplayedUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.guidedtour.usecase.SetGuidedTourAlreadyDisplayedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.guidedtour.usecase.WasGuidedTourAlreadyDisplayedUseCase(
                        scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.guidedtour.usecase.WasGuidedTourAlreadyDisplayedUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                KoinModuleHelper.registerDefinition(module, factory1, module, factory1)
            }
            9 -> {
                val useCasesModule = useCasesModule0
                // The Was and Set dialog use cases are separate factories. Whatever they share has
                // to live in a dependency they resolve, not in the use cases themselves.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCase(
                        scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                KoinModuleHelper.registerDefinition(module, factory1, module, factory1)
            }
            10 -> {
                val useCasesModule = useCasesModule0
                // The four remote use cases form one group. The last one, with five arguments, may
                // resolve the earlier three by type.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase(scope.get())
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase(
                        scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCase(
                        scope.get()
                    )
                }
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                // ObserveAvailableRobotActionButtonsUseCase needs five dependencies. Each must
                // have exactly one root-scope definition for its type, or resolution fails when
                // the use case is requested.
                val definition3 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCase(
                        scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
                    )
                }
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                KoinModuleHelper.registerDefinition(module, factory3, module, factory3)
            }
            11 -> {
                val useCasesModule = useCasesModule0
                // The station command use cases in this group are all factories, so two screens
                // sending commands never share one use-case instance.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCase(
                        scope.get(), scope.get(), scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCase(
                        scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCase(
                        scope.get()
                    )
                }
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCase(
                        scope.get()
                    )
                }
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
                val definition4 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCase(
                        scope.get()
                    )
                }
                val beanDefinition4 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCase::class, null, definition4, Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(factory4)
                KoinDefinition(module, factory4)
                // The drying-duration use case is registered last, so it goes through the helper
                // rather than the inline indexing.
                val definition5 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCase(
                        scope.get()
                    )
                }
                val beanDefinition5 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCase::class, null, definition5, Kind.Factory, emptyList())
                val factory5 = FactoryInstanceFactory(beanDefinition5)
                KoinModuleHelper.registerDefinition(module, factory5, module, factory5)
            }
            12 -> {
                val useCasesModule = useCasesModule0
                // This group has a single definition, so the helper call is its only registration.
                val definition = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase(
                        scope.get()
                    )
                }
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                KoinModuleHelper.registerDefinition(module, factory, module, factory)
            }
            else -> {
                // This singleton data source and the map use cases registered after it are the
                // only group here that uses a non-factory kind.
                val useCasesModule = useCasesModule0
                // The scope argument is unused because the data source takes no constructor
                // arguments.
                val definition = { _: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource()
                }
                // Kind.Singleton together with the single instance factory means the lambda runs
                // at most once per Koin instance. Every later lookup returns that same data
                // source, so any state it holds is shared by all its users.
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource::class, null, definition, Kind.Singleton, emptyList())
                // The kind in the bean definition and the instance factory class have to agree.
                // Pairing Kind.Singleton with a factory instance factory would still create a new
                // object on each lookup.
                val factory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                // A module marked created-at-start needs its singletons queued for eager creation
                // when Koin starts. Otherwise they are built lazily on first lookup. Factories are
                // never queued, which is why only this definition has the check.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                // The map use cases below each take one dependency from the scope. Any that need
                // the data source receive the single shared instance, not a copy.
                val definition1 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCase(
                        scope.get()
                    )
                }
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCase(
                        scope.get()
                    )
                }
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase(
                        scope.get()
                    )
                }
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
                val definition4 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase(
                        scope.get()
                    )
                }
                val beanDefinition4 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase::class, null, definition4, Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(factory4)
                KoinDefinition(module, factory4)
                val definition5 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase(scope.get())
                }
                val beanDefinition5 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase::class, null, definition5, Kind.Factory, emptyList())
                val factory5 = FactoryInstanceFactory(beanDefinition5)
                module.indexPrimaryType(factory5)
                KoinDefinition(module, factory5)
                // DeclineTemporaryMapUseCase gets a new instance per lookup, like every other use
                // case in this group.
                val definition6 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCase(
                        scope.get()
                    )
                }
                val beanDefinition6 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCase::class, null, definition6, Kind.Factory, emptyList())
                val factory6 = FactoryInstanceFactory(beanDefinition6)
                module.indexPrimaryType(factory6)
                KoinDefinition(module, factory6)
                val definition7 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase(
                        scope.get()
                    )
                }
                val beanDefinition7 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase::class, null, definition7, Kind.Factory, emptyList())
                val factory7 = FactoryInstanceFactory(beanDefinition7)
                module.indexPrimaryType(factory7)
                KoinDefinition(module, factory7)
                // ObservePermanentMapsUseCase is the last entry of the else group and is
                // registered through the helper.
                val definition8 = { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
                    com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase(
                        scope.get()
                    )
                }
                val beanDefinition8 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase::class, null, definition8, Kind.Factory, emptyList())
                val factory8 = FactoryInstanceFactory(beanDefinition8)
                KoinModuleHelper.registerDefinition(module, factory8, module, factory8)
            }
        }
    }
}
