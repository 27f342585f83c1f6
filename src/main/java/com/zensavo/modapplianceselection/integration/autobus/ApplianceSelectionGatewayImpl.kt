package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectedPacket
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

internal class ApplianceSelectionGatewayImpl(private val autoBus: IAutoBus) :
    ApplianceSelectionMutableGateway,
    BusPassenger<BusPacket> {
    private val kitchenwareKeys: BehaviorSubject<List<String>> = BehaviorSubject.create()
    private val kitchenware: BehaviorSubject<List<GSKitchenware>> = BehaviorSubject.create()
    private val selectedAppliances: BehaviorSubject<Map<String?, ApplianceSelectedPacket>> = BehaviorSubject.create()
    private val selectionState: BehaviorSubject<Map<String?, SelectionState>> = BehaviorSubject.create()
    private val availableAppliances: BehaviorSubject<List<GSDomain>> = BehaviorSubject.create()
    private val ownedAppliances: BehaviorSubject<List<GSTokenCapability>> = BehaviorSubject.create()
    private val selectionStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val loadingState: BehaviorSubject<List<GSDomain>> = BehaviorSubject.create()
    private val selectedAppliancesSubject: BehaviorSubject<List<GSDomain>> = BehaviorSubject.create()
    private val kitchenwareSelection: BehaviorSubject<KitchenwareSelection> = BehaviorSubject.create()
    private val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    /**
     * Packets passed to selectAppliances go here; a PublishRelay does not replay, so only
     * subscribers already present receive them.
     */
    private val selectionRelay = PublishRelay.create<ApplianceSelectedPacket>()
    /**
     * This source tag goes on the packets this class publishes; the identity packet below uses a
     * different tag.
     */
    private val packetSource = "MOD-Appliance"

    init {

        // Subject merge, emitted into the kitchenware selection subject
        val kithcenwareMerge =
            Observable.n(
                listOf(
                    selectedAppliances.u(),
                    kitchenwareKeys.u(),
                    selectionState.u(),
                    availableAppliances.u(),
                    selectedAppliancesSubject.u()
                )
            ) {
                // Index 4 is selectedAppliancesSubject, 2 is selectionState, 0 is
                // selectedAppliances, 3 is availableAppliances and 1 is kitchenwareKeys.
                KitchenwareSelection(
                    kitchenwares = it[4] as List<kotlin.Any?>?,
                    selectionStates = it.getOrNull(2) as Map<String?, SelectionState>?,
                    selectedAppliances = it[0] as Map<String?, ApplianceSelectedPacket>?,
                    domainLabels = it[3] as? List<kotlin.Any?>,
                    allKitchenwareKeys = it[1] as List<kotlin.Any?>?
                )
            }
        kithcenwareMerge.b(kitchenwareSelection)

        autoBus.listen(LocalePacket::class.java).a { packet ->
            onPacketReceived(packet)
        }
        autoBus.listen(NetworkPacket::class.java).a { packet ->
            onPacketReceived(packet)
        }
        autoBus.listen(SebEnvPacket::class.java).a { packet ->
            onPacketReceived(packet)
        }
        autoBus.listen(ApplianceSelectionPacket::class.java).a { packet ->
            onPacketReceived(packet)
        }

        // The listened types must match the four listen calls above, and the published types match
        // the packets sent by updateOwnedAppliances and updateKitchenwares.
        autoBus.publish(
            IdentityPacket(
                listenedTypes = listOf(
                    LocalePacket::class.java,
                    NetworkPacket::class.java,
                    SebEnvPacket::class.java,
                    ApplianceSelectionPacket::class.java
                ),
                publishedTypes = listOf(
                    UserAppliancePacket::class.java,
                    KitchenwarePacket::class.java
                ),
                packetSource = "MOD-ApplianceSelection"
            )
        )
    }

    override fun observeKitchenwareKeys(): Observable<List<String>> =
        kitchenwareKeys

    override fun observeAvailableAppliances(): Observable<List<GSDomain>> =
        availableAppliances

    override fun observeSelectedAppliances(): Observable<Map<String?, ApplianceSelectedPacket>> =
        selectedAppliances

    override fun observeSelectionState(): Observable<Map<String?, SelectionState>> =
        selectionState

    override fun selectAppliances(applianceSelectedPacket: ApplianceSelectedPacket) {
        selectionRelay.accept(applianceSelectedPacket)
    }

    /**
     * Only publishes to the bus; the local ownedAppliances subject is not updated here.
     */
    override fun updateOwnedAppliances(userAppliances: List<GSTokenCapability>) {
        val userAppliancePacket = UserAppliancePacket(
            ownedAppliances = userAppliances,
            packetSource = packetSource
        )
        autoBus.publish(userAppliancePacket)
    }

    override fun getSelectedAppliancesSubject(): Subject<List<GSDomain>> =
        selectedAppliancesSubject

    override fun getKitchenwareSubject(): Subject<KitchenwareSelection> = kitchenwareSelection

    override fun getSelectionStateSubject(): BehaviorSubject<Boolean> = selectionStateSubject

    override fun getOwnedAppliancesSubject(): BehaviorSubject<List<GSTokenCapability>> =
        ownedAppliances

    override fun getLoadingStateSubject(): BehaviorSubject<List<GSDomain>> = loadingState

    /**
     * Only publishes a KitchenwarePacket; none of the local subjects change.
     */
    override fun updateKitchenwares(
        allKitchenwareByUserAppliances: List<GSKitchenware>,
        userKitchenware: List<GSKitchenware>
    ) {
        val kitchenwarePacket = KitchenwarePacket(
            allKitchenwareByUserAppliances = allKitchenwareByUserAppliances,
            userKitchenware = userKitchenware,
            packetSource = packetSource
        )
        autoBus.publish(kitchenwarePacket)
    }

    override fun getErrorSubject(): BehaviorSubject<Throwable> = errorSubject
}
