/*
 * Holds one of many two-argument callbacks, chosen by the integer `kind`. The callbacks include
 * equality checks, comparators, list reducers, a Compose call, a Koin factory and folds over
 * coroutine context elements. `invoke` casts both arguments to the types the selected branch
 * expects, so a mismatch throws ClassCastException. Which constructor is used decides the kind:
 * the one-argument form always selects the keep-screen-on composable, and the two-argument form
 * uses its first argument directly. No state is kept between calls apart from the fixed kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zensavo.dralalor.home.remote.robotcontrol

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.widget.compose.KeepScreenOn
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.gateway.ProductDomain
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.service.feature.FeatureFlagService
import com.zensavo.modiotseb.pairing.applianceconnection.IotConnectionState
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.zensavo.modiotseb.pairing.ble.BleResult
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import com.zensavo.dralalor.beans.item_list.AbsSubItemList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.CopyableThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

class RobotControlFunction2Dispatch : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch; values outside 0 to 28 fall to the final branch, which compares the two
     * arguments with ==.
     */
    @JvmField val kind: Int
    /**
     * The arity argument is ignored here, and kind is always 13, the KeepScreenOn branch.
     */
    constructor(arity: Int) { 
        this.kind = 13
     }
    /**
     * The Byte parameter only tells this overload apart from the one above; its value is never
     * read.
     */
    constructor(arity: Int, dummy: Byte) { 
        this.kind = arity
     }
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                p1 as Boolean
                p2 as Boolean
                Unit
            }
            1 -> {
                val firstItem = p1 as LocalCleaningGrid
                val secondItem = p2 as LocalCleaningGrid

                // Only the counts of already-cleaned cells are compared, so two grids with
                // different cells but the same count (3 and 3) are treated as equal.
                firstItem.alreadyCleaned.size == secondItem.alreadyCleaned.size
            }
            2 -> {
                val firstItem = p1 as LocalCleaningHistoryDetail.MapData.WithMapId

                val secondItem = p2 as LocalCleaningHistoryDetail.MapData.WithMapId

                // Compares the room id of the last room task on each side; if both task lists are
                // empty, null == null makes the result true.
                firstItem.roomTasks.lastOrNull()?.room?.roomId == secondItem.roomTasks.lastOrNull()?.room?.roomId 
            }
            3 -> {
                val polygonMapViewContainer = p1 as PolygonMapViewContainer
                val showPolyAction = p2 as Boolean

                // The drawing interface is attached and the map recentered only when the polygon
                // action is hidden; when it is shown nothing happens.
                if (!showPolyAction) {
                    polygonMapViewContainer.addDrawingInterface(polygonMapViewContainer.polygonMapView.tileMapComponent)
                    polygonMapViewContainer.recenterMap()
                }

                Unit
            }
            4 -> {
                val firstTask = p1 as LocalScheduleTask
                val secondTask = p2 as LocalScheduleTask

                // Orders tasks by hour first, then by minute: 8:30 against 8:15 has equal hours,
                // so minute 30 against 15 gives a positive result and 8:15 sorts first.
                compareValuesBy(firstTask, secondTask, { it.hour }, { it.minute })
            }
            8, 5, 6, 7, 9, 10 -> {
                // In kinds 5 to 10 the current id may be null but the new id may not; both are
                // only cast, and Unit is returned.
                val currentRoomId = p1 as String?
                val newId = p2 as String
                Unit
            }
            11 -> {
                p1 as Boolean
                p2 as Boolean
                Unit
            }
            12 -> {
                p1 as Boolean
                p2 as Boolean
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                val keepScreenOn: @Composable () -> Unit = { KeepScreenOn() }
                // Calling the composable lambda through a (Composer, Int) signature lets this
                // plain function run KeepScreenOn with the composer it was given and changed flags
                // taken from updateChangedFlags(1).
                @Suppress("UNCHECKED_CAST")
                (keepScreenOn as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val productDomainList = p1 as List<ProductDomain>
                val allAppliances = p2 as List<Appliance>

                // The result keeps the order of productDomainList and holds each domain at most
                // once: domains [A, B] with appliances whose first domain ids are [B, B] give [B].
                val filteredList = mutableListOf<ProductDomain>()
                // A domain is kept once if some appliance's first domain is its key; the break
                // stops duplicates from the same domain.
                productDomainList.forEach { productDomain ->
                    if (allAppliances.isEmpty()) return@forEach
                    for (appliance in allAppliances) {
                        if (appliance.firstDomainId == productDomain.key) {
                            filteredList.add(productDomain)
                            break
                        }
                    }
                }
                filteredList
            }
            15 /*  (Pair, Pair) -> Pair */ -> {
                val previous = p1 as Pair<*, *>
                val current = p2 as Pair<*, *>

                // Pairs the second value of the previous pair with the first value of the current
                // one: (a, b) and (c, d) give (b, c).
                previous.second to current.first
            }
            16 /*  (SubscribeStatusTopicResponse, IotConnectionState) -> SubscribeStatusTopicResponse */ -> {
                val statusResponse = p1 as SubscribeStatusTopicResponse
                val connectionState = p2 as IotConnectionState

                // The connection state is only cast; the status response is returned unchanged.
                statusResponse
            }
            17 /*  (DeviceStatus, BleResult) -> BleResult */ -> {
                val deviceStatus = p1 as DeviceStatus
                val bleResult = p2 as BleResult<*>
                // Every BLE result is logged at error level, whatever its outcome, and then
                // returned unchanged.
                Timber.e("Status Code: $bleResult")

                bleResult
            }
            18 /*  (List<ApplianceConnectionProgress>, ApplianceConnectionProgress) -> List<ApplianceConnectionProgress> */ -> {
                val globalItems = p1 as List<ApplianceConnectionProgress>
                val newItem = p2 as ApplianceConnectionProgress

                // `contains` uses equals, and `plus` returns a new list without changing the
                // input: [A] with B gives [A, B], while [A] with A returns the same [A].
                if (!globalItems.contains(newItem)) globalItems.plus(newItem)
                else globalItems

            }
            19 /*  (LazyGridItemSpanScope, ApplianceInterface) -> GridItemSpan */ -> {
                val spanScope = p1 as LazyGridItemSpanScope
                val it = p2 as ApplianceInterface

                // Every item spans the full line width of the grid, so each appliance takes a
                // whole row.
                GridItemSpan(spanScope.maxLineSpan)
            }
            20 /*  (ApplianceInterface, Boolean) -> Unit */ -> {
                val appliance = p1 as ApplianceInterface
                val it = p2 as Boolean
                Unit
            }
            21 /*  (AbsSubItemList, AbsSubItemList) -> Int */ -> {
                val job1 = p1 as AbsSubItemList
                val job2 = p2 as AbsSubItemList

                job1.sortOrder.compareTo(job2.sortOrder)
            }
            22 /*  (Scope, ParametersHolder) -> FeatureFlagService */ -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder

                // A new FeatureFlagService is built on each call; the scope and parameters are not
                // used.
                FeatureFlagService()
            }
            23 /*  (Boolean, Boolean) -> Boolean */ -> {
                val didVersionChange = p1 as Boolean
                val isAgreementExpired = p2 as Boolean

                // True only when the version did not change and the agreement has not expired; if
                // either is true, the result is false.
                didVersionChange == false && isAgreementExpired == false
            }
            24 /*  (String, String) -> Boolean */ -> {
                val lastSeenVersion = p1 as String
                val currentVersion = p2 as String

                // Any difference in the strings, including a difference only in letter case,
                // counts as a changed version.
                lastSeenVersion != currentVersion
            }
            25 /*  (String, Element) -> String */ -> {
                val acc = p1 as String
                val element = p2 as Element

                // Builds a comma-separated list of elements: starting from "", e1 gives "e1" and
                // then e2 gives "e1, e2".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            26 /*  (CoroutineContext, Element) -> CoroutineContext */ -> {
                val acc = p1 as CoroutineContext
                val element = p2 as Element

                // By the rules of CoroutineContext.plus, an element whose key is already in the
                // accumulator replaces the old one.
                acc.plus(element)
            }
            27 /*  (Boolean, Element) -> Boolean */ -> {
                val fold = p1 as Boolean
                val element = p2 as Element

                // Once any element is a CopyableThreadContextElement, the fold stays true for
                // every later element.
                fold || element is CopyableThreadContextElement<*>
            }
            28 /*  (CoroutineContext, Element) -> CoroutineContext */ -> {
                val acc = p1 as CoroutineContext
                val element = p2 as Element

                // Copyable elements are added as their copyForChild() result, so the new context
                // gets its own copy; all other elements are added as they are.
                if (element is CopyableThreadContextElement<*>) acc.plus(element.copyForChild()) else {
                    acc.plus(element)
                }
            }
            else -> {
                // Used by every kind without its own branch; the arguments are compared only with
                // ==, with no cast.
                val firstTask = p1
                val secondTask = p2

                firstTask == secondTask
            }
        }
    }
}
