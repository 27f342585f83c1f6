package com.zensavo.modapplianceselection.api.gateway

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient

/**
 * Gateway whose purpose is to provide different observables.
 */
interface ApplianceSelectionGateway {
    /**
     * Market the catalogue is read for (from the bus' locale packet).
     */
    fun observeSelectedAppliances(): Observable<String>

    /**
     * Environment URL of the catalogue backend (from the bus' environment packet).
     */
    fun observeAvailableAppliances(): Observable<String>

    /**
     * Language the catalogue is read in (from the bus' locale packet).
     */
    fun observeKitchenwareKeys(): Observable<String>

    /**
     * HTTP client the catalogue is fetched with (from the bus' network packet).
     */
    fun observeSelectionState(): Observable<OkHttpClient>

    /**
     * Plain Subject, so late subscribers get no replay of earlier values, unlike the
     * BehaviorSubject fields below.
     */
    val selectedAppliancesSubject: Subject<List<Appliance>>
    /**
     * Whether draft appliances may be shown (from the bus' appliance selection packet).
     */
    val kitchenwareSubject: Subject<Boolean>
    /**
     * BehaviorSubject fields replay their latest value to each new subscriber.
     */
    val selectionStateSubject: BehaviorSubject<Boolean>
    val ownedAppliancesSubject: BehaviorSubject<List<OwnedApplianceRemote>>
    val loadingStateSubject: BehaviorSubject<Boolean>

    /**
     * A BehaviorSubject, so the last error is replayed to every later subscriber until a new one
     * is pushed.
     */
    val errorSubject: BehaviorSubject<Throwable>

    /**
     * Ids of the appliances the user owns, as the bus announces them.
     */
    val ownedApplianceIds: Observable<List<String>>

    /**
     * True while the user is adding an appliance rather than editing the ones they have.
     */
    val isAddingAppliance: Observable<Boolean>

    /**
     * Default appliance of each domain, by domain id.
     */
    val defaultAppliances: Observable<Map<String, DefaultAppliance>>

    /**
     * Appliances chosen on the selection screens.
     */
    val selectedAppliances: Observable<ApplianceSelectedPacket>
}
