package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepository
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepository
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceFragment

import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.single.SingleDoOnError

/**
 * Single entry point that merges the remote appliance and kitchenware repositories with the user's
 * local selections, so callers depend on one type.
 */
interface ApplianceSelectionApi :
    ApplianceRepository,
    KitchenwareRepository,
    UserApplianceRepository,
    UserKitchenwareRepository {
    /**
     * Register and unregister should be called in pairs; the fragment parameter is nullable, so a
     * null fragment must be accepted.
     */
    fun registerOwnedApplianceFragment(ownedApplianceFragment: OwnedApplianceFragment?)
    fun unregisterOwnedApplianceFragment(ownedApplianceFragment: OwnedApplianceFragment?)

    fun refreshOwnedApplianceFragment(ownedApplianceFragment: OwnedApplianceFragment?)

    fun addUserAppliancesChangeListener(userAppliancesChangeListener: UserAppliancesChangeListener?)
    /**
     * The Single accessors expose the concrete RxJava operator types, so any implementation must
     * return exactly those operators, not a plain Single.
     */
    fun getOwnedAppliancesSingle(): SingleDoOnError<*>

    fun getUserAppliancesSingle(): SingleDoOnError<*>
    fun getKitchenwareSingle(applianceId: String): SingleDoOnError<*>
    fun getUserKitchenwareSingle(): SingleDoOnError<*>
    fun clearSelection(): CompletablePeek
    /**
     * Entries in kitchenwareKeysToAdd may be null.
     */
    fun updateKitchenwareSelection(
        applianceId: String,
        kitchenwareKeysToAdd: List<String?>,
    ): SingleDoOnError<*>
}
