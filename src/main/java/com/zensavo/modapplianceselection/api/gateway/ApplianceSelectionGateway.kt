package com.zensavo.modapplianceselection.api.gateway

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Gateway whose purpose is to provide different observables.
 */
interface ApplianceSelectionGateway {
    /**
     * Get selected appliances as an Appliance Remote
     */
    fun observeSelectedAppliances(): Observable<Remote.Data<List<ApplianceDisplayed>>>

    /**
     * Get all available appliances whether they are selected or not as an Appliance Remote.
     */
    fun observeAvailableAppliances(): Observable<Remote.Data<List<ApplianceDisplayed>>>

    /**
     * Get all available kitchenware keys as Kitchenware Remote.
     */
    fun observeKitchenwareKeys(): Observable<Remote.Data<List<String>>>

    /**
     * Track the local state of the appliance selection page components and their visibility (card counter and
     * other entry points)
     *
     * @return An Observable emitting the local change on appliance management (add, edit, delete)
     * configuration state
     */
    fun observeSelectionState(): Observable<ApplianceSelectionState>

    /**
     * Plain Subject, so late subscribers get no replay of earlier values, unlike the
     * BehaviorSubject fields below.
     */
    val selectedAppliancesSubject: Subject<Remote.Data<List<ApplianceDisplayed>>>
    val kitchenwareSubject: Subject<Remote.Data<List<String>>>
    /**
     * BehaviorSubject fields replay their latest value to each new subscriber.
     */
    val selectionStateSubject: BehaviorSubject<ApplianceSelectionState>
    val ownedAppliancesSubject: BehaviorSubject<Remote.Data<List<OwnedApplianceRemote>>>
    val loadingStateSubject: BehaviorSubject<Boolean>

    /**
     * A BehaviorSubject, so the last error is replayed to every later subscriber until a new one
     * is pushed.
     */
    val errorSubject: BehaviorSubject<Throwable>
}
