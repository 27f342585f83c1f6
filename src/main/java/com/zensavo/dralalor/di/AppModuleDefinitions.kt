@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zensavo.dralalor.di

import com.zensavo.dralalor.KoinModules
import com.zensavo.dralalor.maintenance.MaintenanceViewModel
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCase
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.usecase.EnableMultiProductUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceThumbUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase

import kotlin.jvm.functions.Function1

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Selects one registration block by caseIndex, so a single class can serve as the Module lambda
 * for more than one Koin module; index 0 fills the multi-product module and index 1 the
 * maintenance module.
 */
class AppModuleDefinitionFactory2(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The receiver arrives untyped and is cast to Module inside each branch, so passing anything
     * other than a Module throws ClassCastException; an unknown index registers nothing and
     * returns Unit.
     */
    override fun invoke(p0: Any?): Any? = when (caseIndex) {

        0 -> registerMultiProductDefinitions(p0)

        1 -> registerMaintenanceDefinitions(p0)
        else -> Unit
    }

    // Registers the multi-product view model and use cases as factories in the root scope.
    private fun registerMultiProductDefinitions(receiver: Any?): Any? {
        val module = receiver as Module
        // The value of featuresModules is read but not used in this block.
        val modules = featuresModules
        // All definitions are bound to the root scope with no extra qualifier, so each class can
        // be registered only once across loaded modules unless overriding is allowed.
        val rootQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Factory
        // Each factory lambda is picked by its AppDefinitions index; indices here run 13, 16
        // through 24, then 14 and 15, so the numbering does not follow the order of registration
        // and a new entry needs its own unused index.
        val definition = BeanDefinition(rootQualifier, MultiProductBottomSheetModalViewModel::class, null, AppDefinitions(13), kind, emptyList())
        val factory = FactoryInstanceFactory(definition)
        // Indexing by primary type is what makes the class resolvable by get(); building the
        // factory alone registers nothing.
        module.indexPrimaryType(factory)
        // The KoinDefinition result is discarded; constructing it only ties the factory to the
        // module and adds no further registration.
        KoinDefinition(module, factory)
        val definition1 = BeanDefinition(rootQualifier, IsMultiProductEnabledUseCase::class, null, AppDefinitions(16), kind, emptyList())
        val factory1 = FactoryInstanceFactory(definition1)
        module.indexPrimaryType(factory1)
        KoinDefinition(module, factory1)
        val definition2 = BeanDefinition(rootQualifier, IsAutoDetectionEnabledUseCase::class, null, AppDefinitions(17), kind, emptyList())
        val factory2 = FactoryInstanceFactory(definition2)
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        val definition3 = BeanDefinition(rootQualifier, GetAllUserAspiIotApplianceUseCase::class, null, AppDefinitions(18), kind, emptyList())
        val factory3 = FactoryInstanceFactory(definition3)
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        val definition4 = BeanDefinition(rootQualifier, GetApplianceThumbUseCase::class, null, AppDefinitions(19), kind, emptyList())
        val factory4 = FactoryInstanceFactory(definition4)
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)
        val definition5 = BeanDefinition(rootQualifier, GetCurrentIotApplianceUseCase::class, null, AppDefinitions(20), kind, emptyList())
        val factory5 = FactoryInstanceFactory(definition5)
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
        val definition6 = BeanDefinition(rootQualifier, ObserveCurrentIotApplianceUseCase::class, null, AppDefinitions(21), kind, emptyList())
        val factory6 = FactoryInstanceFactory(definition6)
        module.indexPrimaryType(factory6)
        KoinDefinition(module, factory6)
        val definition7 = BeanDefinition(rootQualifier, SwitchProductUseCase::class, null, AppDefinitions(22), kind, emptyList())
        val factory7 = FactoryInstanceFactory(definition7)
        module.indexPrimaryType(factory7)
        KoinDefinition(module, factory7)
        val definition8 = BeanDefinition(rootQualifier, EnableMultiProductUseCase::class, null, AppDefinitions(23), kind, emptyList())
        val factory8 = FactoryInstanceFactory(definition8)
        module.indexPrimaryType(factory8)
        KoinDefinition(module, factory8)
        val definition9 = BeanDefinition(rootQualifier, GetAspiIotApplianceByIotApplianceIdUseCase::class, null, AppDefinitions(24), kind, emptyList())
        val factory9 = FactoryInstanceFactory(definition9)
        module.indexPrimaryType(factory9)
        KoinDefinition(module, factory9)
        val definition10 = BeanDefinition(rootQualifier, GetApplianceByApplianceIdUseCase::class, null, AppDefinitions(14), kind, emptyList())
        val factory10 = FactoryInstanceFactory(definition10)
        module.indexPrimaryType(factory10)
        KoinDefinition(module, factory10)
        val definition11 = BeanDefinition(rootQualifier, GetLastPairedIotApplianceUseCase::class, null, AppDefinitions(15), kind, emptyList())
        val factory11 = FactoryInstanceFactory(definition11)
        // The last definition goes through KoinModules.registerFactory instead of the
        // indexPrimaryType plus KoinDefinition pair used above; adding a definition after this one
        // means moving that pairing so no factory is left unindexed.
        KoinModules.registerFactory(module, factory11, module, factory11)
        return Unit
    }

    // Registers the maintenance repository as a singleton, then its use cases and view models as factories.
    private fun registerMaintenanceDefinitions(receiver: Any?): Any? {
        val module = receiver as Module
        val modules = featuresModules
        val rootQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        // The repository is the only Singleton in this block, so every maintenance use case and
        // view model resolved from this module shares one instance of its accessory state.
        val kind = Kind.Singleton
        // FeatureDefinitions indices 11 to 20 map one to one and in order onto the ten definitions
        // below; changing a class here without changing its index pairs it with another
        // definition's lambda.
        val definition = BeanDefinition(rootQualifier, MaintenanceAccessoryStatesRepository::class, null, FeatureDefinitions(11), kind, emptyList())
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        // Only a module flagged as created at start queues this singleton for eager creation;
        // without the check the repository is built lazily on first lookup. The factories below
        // never take this path.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        // From here on every definition is a Factory, so each lookup builds a fresh use case or
        // view model.
        val kind1 = Kind.Factory
        val definition1 = BeanDefinition(rootQualifier, ObserveMaintenanceItemsUseCase::class, null, FeatureDefinitions(12), kind1, emptyList())
        val factory1 = FactoryInstanceFactory(definition1)
        module.indexPrimaryType(factory1)
        KoinDefinition(module, factory1)
        val definition2 = BeanDefinition(rootQualifier, GetBrandAccessoriesUrlUseCase::class, null, FeatureDefinitions(13), kind1, emptyList())
        val factory2 = FactoryInstanceFactory(definition2)
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        val definition3 = BeanDefinition(rootQualifier, ObserveAccessoriesNeedingMaintenanceCountUseCase::class, null, FeatureDefinitions(14), kind1, emptyList())
        val factory3 = FactoryInstanceFactory(definition3)
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        val definition4 = BeanDefinition(rootQualifier, SetAccessoryLastCleaningTimeUseCase::class, null, FeatureDefinitions(15), kind1, emptyList())
        val factory4 = FactoryInstanceFactory(definition4)
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)
        val definition5 = BeanDefinition(rootQualifier, SetAccessoryLastReplacementTimeUseCase::class, null, FeatureDefinitions(16), kind1, emptyList())
        val factory5 = FactoryInstanceFactory(definition5)
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
        val definition6 = BeanDefinition(rootQualifier, ObserveMaintenanceAccessoryStateUseCase::class, null, FeatureDefinitions(17), kind1, emptyList())
        val factory6 = FactoryInstanceFactory(definition6)
        module.indexPrimaryType(factory6)
        KoinDefinition(module, factory6)
        val definition7 = BeanDefinition(rootQualifier, GetKitchenwareFromAccessoryTypeUseCase::class, null, FeatureDefinitions(18), kind1, emptyList())
        val factory7 = FactoryInstanceFactory(definition7)
        module.indexPrimaryType(factory7)
        KoinDefinition(module, factory7)
        val definition8 = BeanDefinition(rootQualifier, MaintenanceViewModel::class, null, FeatureDefinitions(19), kind1, emptyList())
        val factory8 = FactoryInstanceFactory(definition8)
        module.indexPrimaryType(factory8)
        KoinDefinition(module, factory8)
        val definition9 = BeanDefinition(rootQualifier, MaintenanceDetailViewModel::class, null, FeatureDefinitions(20), kind1, emptyList())
        val factory9 = FactoryInstanceFactory(definition9)
        KoinModules.registerFactory(module, factory9, module, factory9)
        return Unit
    }
}
