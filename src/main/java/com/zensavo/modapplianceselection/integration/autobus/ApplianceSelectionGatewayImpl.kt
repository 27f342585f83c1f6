/*
 * Bridges the appliance selection module and the bus: incoming locale, network, environment and
 * selection packets are copied into BehaviorSubjects that the rest of the module reads, while the
 * update methods publish user-appliance and kitchenware packets back out. Selections made inside
 * the module go through a relay rather than the bus. Subjects created without a default emit
 * nothing until their first packet, then replay the latest value to each new subscriber.
 */
package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectedPacket
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient

internal class ApplianceSelectionGatewayImpl(private val autoBus: IAutoBus<BusPacket>) :
    ApplianceSelectionMutableGateway,
    BusPassenger<BusPacket> {
    private val lang: BehaviorSubject<String> = BehaviorSubject.create()
    private val market: BehaviorSubject<String> = BehaviorSubject.create()
    private val envUrl: BehaviorSubject<String> = BehaviorSubject.create()
    private val httpClient: BehaviorSubject<OkHttpClient> = BehaviorSubject.create()
    /**
     * Starts as an empty map so defaultAppliances emits before any ApplianceSelectionPacket
     * arrives.
     */
    private val defaultAppliancesSubject: BehaviorSubject<Map<String, DefaultAppliance>> = BehaviorSubject.createDefault(emptyMap())
    override val selectedAppliancesSubject: Subject<List<Appliance>> = BehaviorSubject.create()
    override val kitchenwareSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Starts false and no code in this class changes it, so isAddingAppliance emits false unless a
     * holder of the mutable gateway pushes another value.
     */
    override val selectionStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val ownedAppliancesSubject: BehaviorSubject<List<OwnedApplianceRemote>> = BehaviorSubject.create()
    override val loadingStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    /**
     * Unlike the subjects, the relay keeps no last value: only current subscribers of
     * selectedAppliances see a selection, and it never terminates.
     */
    private val selectionRelay = PublishRelay.create<ApplianceSelectedPacket>()
    /**
     * Source name stamped on the user-appliance and kitchenware packets.
     */
    private val packetSource = "MOD-Appliance"

    init {
        // One LocalePacket updates both language and market together.
        autoBus.listen(LocalePacket::class.java).subscribe { packet ->
            packet as LocalePacket
            lang.onNext(packet.lang)
            market.onNext(packet.market)
        }
        autoBus.listen(NetworkPacket::class.java).subscribe { packet ->
            httpClient.onNext((packet as NetworkPacket).httpClient)
        }
        autoBus.listen(SebEnvPacket::class.java).subscribe { packet ->
            envUrl.onNext((packet as SebEnvPacket).envUrl)
        }
        // A selection packet refreshes three streams at once: the draft flag feeds
        // kitchenwareSubject, the key-to-default map feeds defaultAppliances and the owned list
        // feeds ownedApplianceIds.
        autoBus.listen(ApplianceSelectionPacket::class.java).subscribe { packet ->
            packet as ApplianceSelectionPacket
            kitchenwareSubject.onNext(packet.hasDraft)
            defaultAppliancesSubject.onNext(packet.applianceMap)
            ownedAppliancesSubject.onNext(packet.appliances)
        }

        // Announces the four packet types listened for above and the two types the update methods
        // publish.
        autoBus.publish(
            IdentityPacket(
                listOf(
                    LocalePacket::class.java,
                    NetworkPacket::class.java,
                    SebEnvPacket::class.java,
                    ApplianceSelectionPacket::class.java
                ),
                mutableListOf(
                    UserAppliancePacket::class.java,
                    KitchenwarePacket::class.java
                ),
                "MOD-ApplianceSelection"
            )
        )
    }

    /**
     * Emits the language of the latest LocalePacket.
     */
    override fun observeKitchenwareKeys(): Observable<String> = lang

    /**
     * Emits the environment URL of the latest SebEnvPacket.
     */
    override fun observeAvailableAppliances(): Observable<String> = envUrl

    /**
     * Emits the market of the latest LocalePacket.
     */
    override fun observeSelectedAppliances(): Observable<String> = market

    /**
     * Emits the OkHttpClient of the latest NetworkPacket.
     */
    override fun observeSelectionState(): Observable<OkHttpClient> = httpClient

    /**
     * Reduces each owned-appliance list to its ids, re-emitting whenever a selection packet
     * arrives.
     */
    override val ownedApplianceIds: Observable<List<String>>
        get() = ownedAppliancesSubject.map { appliances -> appliances.map { it.applianceId } }

    override val isAddingAppliance: Observable<Boolean>
        get() = selectionStateSubject

    override val defaultAppliances: Observable<Map<String, DefaultAppliance>>
        get() = defaultAppliancesSubject

    override val selectedAppliances: Observable<ApplianceSelectedPacket>
        get() = selectionRelay

    override fun selectAppliances(appliancePacket: ApplianceSelectedPacket) {
        selectionRelay.accept(appliancePacket)
    }

    /**
     * Publishes only to the bus; unlike publishUserAppliancePacket, no local subject is updated.
     */
    override fun updateOwnedAppliances(appliances: List<OwnedApplianceRemote>) {
        val userAppliancePacket = UserAppliancePacket(
            userAppliance = appliances,
            packetSource = packetSource
        )
        autoBus.publish(userAppliancePacket)
    }

    /**
     * Updates selectedAppliancesSubject before publishing, so local subscribers see the list
     * without going through the bus.
     */
    override fun publishUserAppliancePacket(appliances: List<Appliance>) {
        selectedAppliancesSubject.onNext(appliances)
        autoBus.publish(UserAppliancePacket(userAppliance = appliances, packetSource = packetSource))
    }

    override fun updateKitchenwares(
        kitchenwareKeys: List<String>,
        ownedAppliances: List<OwnedApplianceRemote>
    ) {
        val kitchenwarePacket = KitchenwarePacket(
            allKitchenwareByUserAppliances = kitchenwareKeys,
            userKitchenware = ownedAppliances,
            packetSource = packetSource
        )
        autoBus.publish(kitchenwarePacket)
    }
}
