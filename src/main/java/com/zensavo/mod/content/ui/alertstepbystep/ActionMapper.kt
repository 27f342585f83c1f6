/*
 * A single function object whose behaviour is fixed by an integer variant given at construction,
 * so one class can serve as many different (Any?) -> Any? callbacks. Each branch casts its input
 * to the type it expects, then either returns a converted value or performs a side effect and
 * returns Unit. The branches cover turning lists into Rx streams, clearing kitchenware tables in
 * Realm, setting navigation back-stack options, logging errors, filtering kitchenware, and
 * building presenter actions and summary results. Variant 7 builds on variant 9.
 */
package com.zensavo.mod.content.ui.alertstepbystep

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.EnumKitchenwareType
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedia
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedias
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMetadata
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareName
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.model.OwnedAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Presenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modnavigation.bean.GoToActivityResult
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxkotlin.toObservable
import io.realm.Realm
import timber.log.Timber

/**
 * The variant never changes after construction, so each instance always takes the same branch of
 * the when.
 */
internal class ActionMapper(private val variant: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every branch casts with a non-null `as`, so a null input or an input of the wrong type
        // throws instead of returning a value.
        return when (variant) {
            0 -> {
                // The cast only checks the type; the Uri itself is discarded.
                input as Uri
                Unit
            }
            // This is an unchecked cast: the elements are not inspected here, so a wrong element
            // type only fails later where an element is used.
            1 -> input as List<*>
            // The Observable emits each element in order and then completes; an empty list
            // completes without emitting.
            2 -> (input as List<Any>).toObservable()
            // Entries with a null applianceGroup, or whose getId() returns null, are dropped. For
            // example, three appliances where one has no group yield two ids.
            3 -> (input as List<*>).mapNotNull { (it as Appliance).applianceGroup?.getId() }
            // This gives the same emissions as variant 2 but is built with
            // Observable.fromIterable.
            4 -> Observable.fromIterable(input as List<Any>)
            5 -> {
                input as Pair<*, *>
                // The Pair's contents are ignored; the result is a single Unit emission.
                Observable.just(Unit)
            }
            6 -> {
                // Realm's delete(Class) removes every stored object of that class and must run
                // inside a write transaction on this Realm, or Realm throws.
                val realm = input as Realm
                realm.delete(KitchenwareAvailability::class.java)
                realm.delete(KitchenwareCompatibility::class.java)
                realm.delete(KitchenwareMedia::class.java)
                realm.delete(KitchenwareMedias::class.java)
                realm.delete(KitchenwareMetadata::class.java)
                realm.delete(KitchenwareName::class.java)
                realm.delete(Kitchenware::class.java)
                Unit
            }
            7 -> {
                val builder = input as NavOptionsBuilder
                // This pops the back stack up to ownedApplianceFragment. Variant 9 makes the pop
                // inclusive, so that fragment is removed as well.
                builder.popUpTo(R.id.ownedApplianceFragment) { ActionMapper(9).invoke(this) }
                Unit
            }
            8 -> {
                val e = input as Throwable
                // Variants 8, 14 and 15 log at error level through Timber, while variant 13 logs
                // at debug level with a message.
                Timber.e(e)
                Unit
            }
            9 -> {
                val builder = input as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            10 -> (input as CharSequence).toString()
            // The result is true only for kitchenware of type IN_PACK.
            11 -> (input as Kitchenware).isType(EnumKitchenwareType.IN_PACK)
            12 -> {
                val kitchenware = input as Kitchenware
                // This also requires a non-null key, so IN_PACK kitchenware without a key gives
                // false. Variant 19 applies the same test.
                kitchenware.key != null && kitchenware.isType(EnumKitchenwareType.IN_PACK)
            }
            13 -> {
                val e = input as Throwable
                Timber.d(e, "Failed to add UserAppliance before navigation to Kitchenware")
                Unit
            }
            14 -> {
                val e = input as Throwable
                Timber.e(e)
                Unit
            }
            15 -> {
                val e = input as Throwable
                Timber.e(e)
                Unit
            }
            16 -> {
                val qualifiedAppliance = input as FullQualifiedUserAppliance
                val userAppliance = qualifiedAppliance.userAppliance
                val appliance = qualifiedAppliance.appliance
                val id = userAppliance.id
                // If selectedCapacity is null, both quantity and unit are null, and the
                // OwnedApplianceCapacity is still built from those nulls.
                val quantity = userAppliance.selectedCapacity?.quantity
                val unit = userAppliance.selectedCapacity?.unit
                val capacity = OwnedApplianceCapacity(quantity, unit)
                val nickname = userAppliance.nickname
                val productId = userAppliance.productId
                OwnedAppliance(appliance, id, productId, capacity, nickname)
            }
            17 -> (input as Appliance).id
            // The result is the map's values collection; keys are dropped.
            18 -> (input as Map<*, *>).values
            19 -> {
                val kitchenware = input as Kitchenware
                kitchenware.key != null && kitchenware.isType(EnumKitchenwareType.IN_PACK)
            }
            // Here the input is taken as the list of ids itself. Variant 21 gets the same action
            // by reading the id from each UserAppliance.
            20 -> ApplianceSelectionV3Presenter.InternalAction.NewUserAppliancesCreated(input as List<String>)
            21 -> {
                val userAppliances = input as List<*>
                val ids = userAppliances.map { (it as UserAppliance).id }
                ApplianceSelectionV3Presenter.InternalAction.NewUserAppliancesCreated(ids)
            }
            22 -> {
                val defaultAppliances = input as List<*>
                // Chaque appareil par défaut est sélectionné sans capacité ni ustensile ; un
                // appareil sans id lève une NullPointerException.
                val appliances = ArrayList<ApplianceSelectionV3Appliance>(defaultAppliances.size)
                defaultAppliances.forEach {
                    appliances.add(ApplianceSelectionV3Appliance((it as DefaultAppliance).applianceId!!, null, emptyList(), null))
                }
                ApplianceSelectionV3Presenter.InternalAction.NewAppliancesSelection(appliances)
            }
            // The result is true only when the activity returned RESULT_OK; any other code,
            // including cancel, gives false.
            23 -> (input as GoToActivityResult).resultCode == Activity.RESULT_OK
            // A null data Intent or a missing extra both give an empty list, so callers never
            // receive null.
            24 -> (input as GoToActivityResult).data?.getStringArrayListExtra("EXTRA_KITCHENWARE_KEYS")
                ?: ArrayList<String>()
            25 -> {
                val applianceGroupId = (input as Appliance).applianceGroup?.getId()
                // The Maybe emits the group id when there is one, and otherwise completes without
                // a value.
                if (applianceGroupId != null) Maybe.just(applianceGroupId) else MaybeEmpty.INSTANCE
            }
            // This keeps only IN_PACK kitchenware and does not check the key, unlike variants 12
            // and 19.
            26 -> (input as List<*>).filter { (it as Kitchenware).isType(EnumKitchenwareType.IN_PACK) }
            27 -> {
                input as ApplianceSelectionV3OrchestratorContract.Presenter.Action
                // Any Action of this type maps to true.
                true
            }
            28 -> {
                val url = input as String
                // An empty url gives Empty; for example "" gives Empty, while any non-empty string
                // is wrapped in Set.
                if (url.length > 0) {
                    ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult.LoadSavUrl.Set(url)
                } else {
                    ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult.LoadSavUrl.Empty
                }
            }
            else -> {
                // Reached for every variant outside 0 to 28. An empty list gives Empty.
                val list = input as List<*>
                if (list.isEmpty()) {
                    ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult.LoadRemainingDomain.Empty
                } else {
                    val products = ArrayList<ApplianceSelectionV3SummaryViewModel.SummaryProductDomain>()
                    for (item in list) {
                        // Each element must be a SummaryProductDomain, otherwise the cast throws
                        // while the list is being built.
                        val product = item as ApplianceSelectionV3SummaryViewModel.SummaryProductDomain
                        if (null != "Unknown") {
                            products.add(product)
                        }
                    }
                    ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult.LoadRemainingDomain.Set(products)
                }
            }
        }
    }
}
