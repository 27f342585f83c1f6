// Koin's published internals are called here the way its inline module DSL expands them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zensavo.dralalor.di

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
     * Being a (Module) -> Unit, an instance can serve as a Koin module body. It adds to the given
     * module one group of definitions chosen by caseIndex and returns nothing. Every registration
     * below takes the same steps in the same order: build a BeanDefinition, wrap it in an instance
     * factory, index that factory under its class, then pair module and factory in a
     * KoinDefinition.
     */
    override fun invoke(module: Module) {
        // caseIndex is read only here. Values 0 through 12 each pick one explicit group. Any other
        // value, such as 13, 40 or -1, falls through to the else branch, so an out-of-range index
        // registers the map group instead of failing.
        when (caseIndex) {
            0 -> {
                val useCasesModule = useCasesModule0
                // The definition object is the callable Koin invokes, with the resolving Scope and
                // the parameters, to build an instance. Within this file every
                // UseCaseDefinitionDispatcher argument appears exactly once, and so does every
                // UseCaseFactory argument, so no two registrations share an argument within one
                // class.
                val definition = UseCaseDefinitionDispatcher(2)
                // The arguments follow Koin's BeanDefinition order: scope qualifier, primary type,
                // qualifier, definition, kind, secondary types. The root scope qualifier makes the
                // entry reachable from any scope linked to root. With a null qualifier and an
                // empty secondary-type list, it is found only by asking for exactly
                // ClearDataPostLogoutUseCase, not by a name or a supertype.
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase::class, null, definition, Kind.Factory, emptyList())
                // FactoryInstanceFactory runs the definition on every resolution, so each get or
                // inject receives a new ClearDataPostLogoutUseCase and nothing is cached between
                // callers. This pairing with Kind.Factory matches what the factory { } DSL would
                // build.
                val factory = FactoryInstanceFactory(beanDefinition)
                // Indexing stores the factory in the module's mappings under a key built from the
                // primary type, the null qualifier and the root scope qualifier. If this step were
                // skipped, the BeanDefinition would exist but Koin would have no entry to resolve
                // the class from.
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                // Case 0 repeats the same steps with dispatcher argument 3. It therefore
                // contributes two factory entries: ClearDataPostLogoutUseCase, then
                // SendFcmTokenIfNecessaryUseCase.
                val definition1 = UseCaseDefinitionDispatcher(3)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
            }
            1 -> {
                val useCasesModule = useCasesModule0
                // Case 1 is the only branch that takes its definition from DiModuleDefinition
                // rather than UseCaseDefinitionDispatcher or UseCaseFactory. It registers a single
                // factory entry, for IsPermissionGrantedUseCase.
                val definition = DiModuleDefinition(28)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.permission.usecase.IsPermissionGrantedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
            }
            2 -> {
                val useCasesModule = useCasesModule0
                // Case 2 draws all five of its definitions from UseCaseFactory, with arguments 19
                // to 23 in the same order as the classes listed. So caseIndex 2 yields five
                // factory entries whose classes come from several different packages.
                val definition = UseCaseFactory(19)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseFactory(20)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = UseCaseFactory(21)
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = UseCaseFactory(22)
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
                val definition4 = UseCaseFactory(23)
                val beanDefinition4 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCase::class, null, definition4, Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(factory4)
                KoinDefinition(module, factory4)
            }
            3 -> {
                val useCasesModule = useCasesModule0
                // Case 3 registers a single factory, GetExplorationFlowStringsUseCase, built
                // through dispatcher argument 5.
                val definition = UseCaseDefinitionDispatcher(5)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
            }
            4 -> {
                val useCasesModule = useCasesModule0
                // Case 4 uses the consecutive dispatcher arguments 25, 26 and 27 for its three
                // factories. Those are the highest dispatcher numbers outside the else branch.
                val definition = UseCaseDefinitionDispatcher(25)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseDefinitionDispatcher(26)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = UseCaseDefinitionDispatcher(27)
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
            }
            5 -> {
                val useCasesModule = useCasesModule0
                // Case 5 registers two factories, the two favorite-cleanup use cases, using
                // UseCaseFactory arguments 13 and 14.
                val definition = UseCaseFactory(13)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseFactory(14)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
            }
            6 -> {
                val useCasesModule = useCasesModule0
                // Dispatcher arguments do not follow branch order. Case 0 holds 2 and 3, this case
                // holds 4, case 3 holds 5 and case 9 holds 6 and 7. To add a definition, check the
                // numbers already taken across every branch, not just the neighbouring ones.
                val definition = UseCaseDefinitionDispatcher(4)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
            }
            7 -> {
                val useCasesModule = useCasesModule0
                // Case 7 groups three step-by-step lookups, with dispatcher arguments 17, 18 and
                // 19. Each is a separate factory, so each injection point gets its own instance.
                val definition = UseCaseDefinitionDispatcher(17)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseDefinitionDispatcher(18)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = UseCaseDefinitionDispatcher(19)
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
            }
            8 -> {
                val useCasesModule = useCasesModule0
                // Case 8 registers the setter and the checker for the guided-tour flag as two
                // independent factories, using dispatcher arguments 23 and 24.
                val definition = UseCaseDefinitionDispatcher(23)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.guidedtour.usecase.SetGuidedTourAlreadyDisplayedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseDefinitionDispatcher(24)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.guidedtour.usecase.WasGuidedTourAlreadyDisplayedUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
            }
            9 -> {
                val useCasesModule = useCasesModule0
                // Case 9 mirrors case 8 for the fill-water-tank dialog flag, with a getter and a
                // setter built from dispatcher arguments 6 and 7.
                val definition = UseCaseDefinitionDispatcher(6)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseDefinitionDispatcher(7)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
            }
            10 -> {
                val useCasesModule = useCasesModule0
                // Case 10 registers four remote-control factories with UseCaseFactory arguments 15
                // to 18. Together with case 5 (13 and 14) and case 2 (19 to 23), it makes a
                // contiguous run from 13 to 23.
                val definition = UseCaseFactory(15)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseFactory(16)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = UseCaseFactory(17)
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = UseCaseFactory(18)
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
            }
            11 -> {
                val useCasesModule = useCasesModule0
                // Case 11 is the largest numbered branch, with six station-command factories built
                // from UseCaseFactory arguments 7 through 12. Their classes come from four
                // different station packages.
                val definition = UseCaseFactory(7)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
                val definition1 = UseCaseFactory(8)
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = UseCaseFactory(9)
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = UseCaseFactory(10)
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
                val definition4 = UseCaseFactory(11)
                val beanDefinition4 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCase::class, null, definition4, Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(factory4)
                KoinDefinition(module, factory4)
                val definition5 = UseCaseFactory(12)
                val beanDefinition5 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCase::class, null, definition5, Kind.Factory, emptyList())
                val factory5 = FactoryInstanceFactory(beanDefinition5)
                module.indexPrimaryType(factory5)
                KoinDefinition(module, factory5)
            }
            12 -> {
                val useCasesModule = useCasesModule0
                // Case 12 is the highest explicit index, so the numbered cases cover 0 to 12. Its
                // single factory uses dispatcher argument 22.
                val definition = UseCaseDefinitionDispatcher(22)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase::class, null, definition, Kind.Factory, emptyList())
                val factory = FactoryInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                KoinDefinition(module, factory)
            }
            else -> {
                val useCasesModule = useCasesModule0
                // The fallback branch is reached by any caseIndex outside 0..12. It is the only
                // branch that registers a singleton, and with nine entries it is the largest
                // group.
                val definition = UseCaseDefinitionDispatcher(28)
                val beanDefinition =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource::class, null, definition, Kind.Singleton, emptyList())
                // SingleInstanceFactory runs the definition once, on first resolution. It then
                // hands the same PermanentGlobalMapLocalDataSource to every later caller, so every
                // component that resolves it shares one object and whatever state that object
                // holds.
                val factory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(factory)
                // _createdAtStart carries the flag the module was built with. Only this singleton
                // path checks it, because factories build a new instance on each request and have
                // nothing to create ahead of time.
                if (module._createdAtStart) {
                    // Marks the factory as an eager instance, so Koin builds the data source when
                    // it creates eager instances at startup rather than on first lookup. Any
                    // exception thrown by its definition then surfaces during startup.
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val definition1 = UseCaseDefinitionDispatcher(29)
                // Dispatcher argument 29 follows the 28 used just above. The fallback branch thus
                // holds the highest dispatcher numbers in the file, while its remaining seven
                // entries use UseCaseFactory.
                val beanDefinition1 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCase::class, null, definition1, Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(beanDefinition1)
                module.indexPrimaryType(factory1)
                KoinDefinition(module, factory1)
                val definition2 = UseCaseFactory(0)
                // From here on, the UseCaseFactory arguments run 0 through 6 in registration
                // order. The lowest factory numbers therefore live in this fallback branch, not in
                // case 0, and none of them are reused by the numbered cases.
                val beanDefinition2 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCase::class, null, definition2, Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(factory2)
                KoinDefinition(module, factory2)
                val definition3 = UseCaseFactory(1)
                val beanDefinition3 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase::class, null, definition3, Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(factory3)
                KoinDefinition(module, factory3)
                val definition4 = UseCaseFactory(2)
                val beanDefinition4 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase::class, null, definition4, Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(factory4)
                KoinDefinition(module, factory4)
                val definition5 = UseCaseFactory(3)
                val beanDefinition5 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase::class, null, definition5, Kind.Factory, emptyList())
                val factory5 = FactoryInstanceFactory(beanDefinition5)
                module.indexPrimaryType(factory5)
                KoinDefinition(module, factory5)
                val definition6 = UseCaseFactory(4)
                val beanDefinition6 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCase::class, null, definition6, Kind.Factory, emptyList())
                val factory6 = FactoryInstanceFactory(beanDefinition6)
                module.indexPrimaryType(factory6)
                KoinDefinition(module, factory6)
                val definition7 = UseCaseFactory(5)
                val beanDefinition7 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase::class, null, definition7, Kind.Factory, emptyList())
                val factory7 = FactoryInstanceFactory(beanDefinition7)
                module.indexPrimaryType(factory7)
                KoinDefinition(module, factory7)
                val definition8 = UseCaseFactory(6)
                // This is the final registration, with UseCaseFactory argument 6. After it,
                // caseIndex 2, 5, 10, 11 and this branch together use every UseCaseFactory
                // argument from 0 to 23 exactly once.
                val beanDefinition8 =
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase::class, null, definition8, Kind.Factory, emptyList())
                val factory8 = FactoryInstanceFactory(beanDefinition8)
                module.indexPrimaryType(factory8)
                KoinDefinition(module, factory8)
            }
        }
    }
}
