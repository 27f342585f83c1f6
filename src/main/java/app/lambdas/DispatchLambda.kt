// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.lambdas

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionIntegrityWatchdog
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.EnumKitchenwareType
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepository
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.zensavo.modapplianceselection.api.realm.migration.datasource.MigrationDataSource
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.api.utils.RetrofitServiceInitializer
import com.zensavo.modapplianceselection.api.utils.RxResourceLock
import com.zensavo.modnavigation.bean.GoToActivityResult
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferences
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase

import app.actions2.ActionTask
import app.koin.definitions.KoinDefinitionFactory
import app.pairing.PairingCallbackDispatcher

import fr.o80.startactivityservice.Result

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.rxkotlin.toObservable
import io.realm.Realm

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import timber.log.Timber

/**
 * Shared function object; [origin] selects which of the bundled behaviours [invoke] runs.
 */
class DispatchLambda constructor(
    val origin: Int,
) : Function1<Any?, Any?> {
    /**
     * Routes one argument through the behaviour chosen by origin: some cases map, test or log a
     * value or build a reactive stream, while cases 18, 19, 25 to 28 and every origin outside 0 to
     * 28 register dependency definitions into a Koin Module. Each case first casts p1 to the type
     * it expects, so a caller must pair an origin with a matching argument or the cast throws.
     * Logging and registration cases return Unit; the others return the derived value. No state is
     * kept between calls besides the fixed origin.
     */
    override fun invoke(p1: Any?): Any? {
        return when (origin) {
            // Returns the appliance id; a null or non-Appliance argument fails the cast and throws
            // before any field is read.
            0 -> (p1 as Appliance).id
            1 -> {
                // The cast only checks the argument type; the DefaultAppliance itself is never
                // read, so each call returns a new UserAppliance whatever the input holds.
                p1 as DefaultAppliance
                // the remaining constructor parameters keep their defaults
                UserAppliance(null, null)
            }
            // Emits each list element in order and then completes; an empty list completes at
            // once. Element types are unchecked, so any List passes the cast.
            2 -> (p1 as List<Any>).toObservable()
            // Drops null entries and keeps order: listOf(1, null, 2) gives [1, 2]; an empty or
            // all-null list gives an empty list.
            3 -> (p1 as List<*>).filterNotNull()
            // True only for kitchenware with a non-null key whose type is IN_PACK; the &&
            // short-circuits, so isType is not called when key is null.
            4 -> (p1 as Kitchenware).key != null && p1.isType(EnumKitchenwareType.IN_PACK)
            // Returns the map's values collection; equal values stored under different keys each
            // appear.
            5 -> (p1 as Map<*, *>).values
            // Same id lookup as case 0, but for a stored UserAppliance.
            6 -> (p1 as UserAppliance).id
            7 -> {
                // The throwable's string form is built into the message before logging, and Unit
                // is returned so the caller gets no value from this step.
                Timber.w("Tuya # Failed to Scan Wi-Fi with tuya product error: ${p1 as Throwable}, try to Scan from phone instead")
                Unit
            }
            8 -> {
                // The fixed text and the throwable are joined by LogMessages.concat before being
                // logged as a warning.
                Timber.w(LogMessages.concat("Tuya # Failed to Scan Wi-Fi from product and from phone and return empty list, error: ", p1 as Throwable))
                Unit
            }
            9 -> {
                // The cast runs while the message is built, so a non-List argument throws before
                // anything is logged.
                Timber.d("Tuya # List of Ssids retrieved successfully: ${p1 as List<*>}")
                Unit
            }
            // Cases 10 and 11 make the same call with UserAppliance on the given Realm and return
            // Unit; case 12 makes it with UserKitchenware.
            10 -> {
                (p1 as Realm).S(UserAppliance::class.java)
                Unit
            }
            11 -> {
                (p1 as Realm).S(UserAppliance::class.java)
                Unit
            }
            12 -> {
                (p1 as Realm).S(UserKitchenware::class.java)
                Unit
            }
            13 -> {
                // The same step instance is handed to ActionTask with selector 2 and to
                // PairingCallbackDispatcher with selector 1, after migrate() is called on it.
                val step = p1 as MigrationStep
                val completable = step.migrate().m(ActionTask(step, 2))
                val callback = PairingCallbackDispatcher(step, 1)
                // CompletableOnErrorComplete turns any error for which the given predicate returns
                // true into normal completion; the chain is returned, not subscribed, so nothing
                // downstream of migrate() runs until a caller subscribes.
                CompletableOnErrorComplete(completable.n(IndexedFunction2(callback, 6)), Functions.g)
            }
            14 -> {
                // Logs the throwable at error level with no extra message.
                Timber.e(p1 as Throwable)
                Unit
            }
            // Negates the flag: true gives false and false gives true; case 16 behaves
            // identically.
            15 -> (p1 as Boolean).not()
            16 -> (p1 as Boolean).not()
            17 -> {
                Timber.e(p1 as Throwable, "Error while listening to locale changes")
                Unit
            }
            18 -> {
                // Registers tooltip preference types in the root scope: one singleton followed by
                // four factories, none with a qualifier or secondary types.
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()

                run {
                    // A singleton is built once and then reused; the fourth BeanDefinition
                    // argument is the lambda Koin runs to build it.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, HelpMeToUsePreferences::class, null, KoinDefinitionFactory(1), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    // The extra call runs only when module.a is true; here the flag is read at
                    // each check instead of being cached as in cases 25 onward.
                    if (module.a) module.c(
                        instanceFactory
                    )
                    // The KoinDefinition wrapper is not kept; the calls on the module are what
                    // leave the registration in place.
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    // Factory kind makes Koin build a new instance on every lookup, so each caller
                    // gets its own use case and no created-at-start step applies.
                    val instanceFactory = FactoryInstanceFactory(BeanDefinition(scopeQualifier, SetShownTooltipsUseCase::class, null, KoinDefinitionFactory(2), Kind.Factory, secondaryTypes))
                    module.a(instanceFactory)
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = FactoryInstanceFactory(BeanDefinition(scopeQualifier, GetShownTooltipsUseCase::class, null, KoinDefinitionFactory(3), Kind.Factory, secondaryTypes))
                    module.a(instanceFactory)
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = FactoryInstanceFactory(BeanDefinition(scopeQualifier, ClearHelpMeToUsePreferencesUseCase::class, null, KoinDefinitionFactory(4), Kind.Factory, secondaryTypes))
                    module.a(instanceFactory)
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = FactoryInstanceFactory(BeanDefinition(scopeQualifier, FilterAlreadyShownTooltipsUseCase::class, null, KoinDefinitionFactory(5), Kind.Factory, secondaryTypes))
                    // The fifth factory goes through LogMessages.addFactory, which receives the
                    // module and the instance factory twice, instead of the direct module call
                    // used for the three factories above.
                    LogMessages.addFactory(module, instanceFactory, module, instanceFactory)
                }
                Unit
            }
            19 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()

                run {
                    // Only ComposeTooltipCoordinator is registered in this case, as a root-scope
                    // singleton.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ComposeTooltipCoordinator::class, null, KoinDefinitionFactory(0), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (module.a) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                Unit
            }
            20 -> {
                // Only checks that the argument is an array; its contents are ignored and Unit is
                // returned.
                p1 as Array<*>
                Unit
            }
            21 -> {
                val result = p1 as Result
                // Copies the three values of the library Result, in the order a, b, c, into the
                // app's own result type.
                GoToActivityResult(result.a, result.b, result.c)
            }
            // Wraps the list in the loaded-notifications result; the element type is not checked
            // at the cast, so a mismatch surfaces only when elements are used.
            22 -> NotificationCenterViewModel.NotificationCenterActionResult.NotificationsLoaded(p1 as List<Nothing>)
            23 -> {
                p1 as Unit
                // Returns the shared empty observable, which completes at once without emitting;
                // the Unit argument is only type-checked.
                ObservableEmpty.INSTANCE
            }
            24 -> {
                // Same result as case 23, for a String argument that is ignored after the type
                // check.
                p1 as String
                ObservableEmpty.INSTANCE
            }
            25 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()
                // Read once and reused for every registration in this case, so all definitions
                // here get the same created-at-start treatment.
                val isCreatedAtStart = module.a

                run {
                    // Cases 25 and 26 register the same two repository types and differ only in
                    // the definition lambda indices: 20 and 21 here, 13 and 14 in case 26.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceRepository::class, null, KoinDefinitionFactory(20), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, KitchenwareRepository::class, null, KoinDefinitionFactory(21), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                Unit
            }
            26 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val isCreatedAtStart = module.a

                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceRepository::class, null, KoinDefinitionFactory(13), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, KitchenwareRepository::class, null, KoinDefinitionFactory(14), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                Unit
            }
            27 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val isCreatedAtStart = module.a

                run {
                    // Registers the user-appliance repository and its local data source as
                    // root-scope singletons, each bound only to its own declared type.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, UserApplianceRepository::class, null, KoinDefinitionFactory(17), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, UserApplianceLocalDataSource::class, null, KoinDefinitionFactory(18), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                Unit
            }
            28 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val isCreatedAtStart = module.a

                run {
                    // The concrete Impl class is the registered type and the secondary type list
                    // is empty, so a lookup must ask for UserKitchenwareRepositoryImpl itself.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, UserKitchenwareRepositoryImpl::class, null, KoinDefinitionFactory(15), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, UserKitchenwareLocalDataSource::class, null, KoinDefinitionFactory(16), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                Unit
            }
            else -> {
                // Any origin not matched above, including negatives and values over 28, lands here
                // and registers nine appliance-selection singletons; an unknown origin paired with
                // a non-Module argument throws at this cast.
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val isCreatedAtStart = module.a

                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceSelectionPrefHelper::class, null, KoinDefinitionFactory(22), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, RetrofitServiceInitializer::class, null, KoinDefinitionFactory(23), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    // Definition lambda indices are not in registration order: 22 and 23 come
                    // first, then 6 through 12.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceSelectionApi::class, null, KoinDefinitionFactory(6), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    // The mutable gateway and the read-only gateway are separate definitions with
                    // their own lambdas, 7 and 8, so each is bound only to its declared type.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceSelectionMutableGateway::class, null, KoinDefinitionFactory(7), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceSelectionGateway::class, null, KoinDefinitionFactory(8), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceDeviceStateGateway::class, null, KoinDefinitionFactory(9), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, MigrationDataSource::class, null, KoinDefinitionFactory(10), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    // The only qualified definition in this class: a lookup of RxResourceLock must
                    // pass StringQualifier("ApplianceSelectionApiLock") to match this entry.
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, RxResourceLock::class, StringQualifier("ApplianceSelectionApiLock"), KoinDefinitionFactory(11), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                run {
                    val instanceFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ApplianceSelectionIntegrityWatchdog::class, null, KoinDefinitionFactory(12), Kind.Singleton, secondaryTypes))
                    module.a(instanceFactory)
                    if (isCreatedAtStart) module.c(
                        instanceFactory
                    )
                    KoinDefinition(module, instanceFactory)
                }
                // As in the other registration cases, the KoinDefinition wrappers built above are
                // discarded and Unit is returned.
                Unit
            }
        }
    }
}
