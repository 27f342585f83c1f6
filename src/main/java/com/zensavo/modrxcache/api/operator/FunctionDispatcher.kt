/*
 * Implements RxJava's Function over one untyped Kotlin function. It casts the delegate to the type
 * that kind selects, invokes it with the input, and casts the result to the type the next stream
 * step expects. Every check happens at apply time: a delegate, input or result of another type
 * throws ClassCastException there, not where the dispatcher is built. Each caller must therefore
 * pair a kind number with a delegate of the matching class and output. Kinds that give Rx sources
 * suit flatMap-style operators.
 */
package com.zensavo.modrxcache.api.operator

import com.zensavo.dralalor.iot.tuya.multimap.data.RoomDpsFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modiotseb.pairing.ble.BlePairingFunction
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiHandler
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modscheduling.ui.list.SchedulingListActionHandler
import com.zensavo.modscheduling.ui.list.SchedulingListStreams
import com.zensavo.modscheduling.ui.list.SchedulingListViewModel
import com.zensavo.moduser.api.user.repository.datasource.local.DcpProfileTransaction
import com.zensavo.moduser.api.user.repository.datasource.local.DcpRcuBrandBaseUrlTransaction
import com.zensavo.moduser.api.user.repository.datasource.local.SfdcAccountTransaction
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSourceCallback
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.realm.Realm
import java.net.URL
import kotlin.Pair
import kotlin.Result
import kotlin.Unit

/**
 * Adapts a Kotlin function to an Rx [Function]; [kind] tells which function it wraps.
 */
public class FunctionDispatcher(
    private val kind: Int,
    private val delegate: kotlin.Function1<Any?, Any?>
) : Function<Any, Any> {
  /**
   * Any kind not listed, including a negative one, reaches the else branch and must carry a
   * DeviceApiHandler that returns a Pair.
   */
  override fun apply(input: Any): Any = when (kind) {
    // Kinds 0 and 1 have identical bodies, so either number gives the same behaviour.
    0 -> (delegate as SingleCacheFunction<*>).invoke(input) as SingleSource<*>
    1 -> (delegate as SingleCacheFunction<*>).invoke(input) as SingleSource<*>
    // A cast to a generic type such as Map<*, *> checks only the class, not the element types.
    2 -> (delegate as ProductConnectionFunction).invoke(input) as Map<*, *>
    3 -> (delegate as SchedulingListStreams).invoke(input) as SingleSource<*>
    // ProductConnectionFunction is used by kinds 2, 4 and 15 with three different result types.
    // The instance passed decides what it returns, so the kind must match that instance.
    4 -> (delegate as ProductConnectionFunction).invoke(input) as SchedulingListViewModel.OutputType
    // DeviceApiHandler serves both this kind and the else branch, with a Schedule result here and
    // a Pair there.
    5 -> (delegate as DeviceApiHandler).invoke(input) as Schedule
    6 -> (delegate as BlePairingFunction).invoke(input) as SingleSource<*>
    7 -> (delegate as SchedulingListStreams).invoke(input) as ObservableSource<*>
    8 -> (delegate as BlePairingFunction).invoke(input) as Result<*>
    9 -> (delegate as SchedulingListStreams).invoke(input) as ObservableSource<*>
    10 -> (delegate as SchedulingListActionHandler).invoke(input) as SingleSource<*>
    11 -> (delegate as SchedulingListActionHandler).invoke(input) as CompletableSource
    12 -> (delegate as ApplianceEditionLambda).invoke(input) as List<*>
    13 -> (delegate as ApplianceEditionLambda).invoke(input) as MaybeSource<*>
    15 -> (delegate as ProductConnectionFunction).invoke(input) as URL
    // Kinds that yield Unit or a Realm give a plain value, fit for map rather than flatMap.
    // Kinds 14, 16-18, 22, 26 and 28 wrapped user callbacks of another version that no file holds and
    // no caller builds: they fall through to the last cast.
    19 -> (delegate as UserLocalDataSourceCallback).invoke(input as Realm) as CompletableSource
    // The input is cast to Realm before the delegate runs, so a non-Realm input fails before any
    // work. The result must be the Unit object itself.
    20 -> (delegate as DcpRcuBrandBaseUrlTransaction).invoke(input as Realm) as Unit
    21 -> (delegate as UserLocalDataSourceCallback).invoke(input as Realm) as CompletableSource
    23 -> (delegate as SfdcAccountTransaction).invoke(input as Realm) as Unit
    24 -> (delegate as DcpProfileTransaction).invoke(input as Realm) as Unit
    // Kind 25 hands a Realm back out, so the next step receives a database handle instead of a
    // source.
    25 -> (delegate as UserLocalDataSourceCallback).invoke(input as Realm) as Realm
    // Unlike the kinds around it, kind 27 passes the input through without a Realm cast.
    27 -> (delegate as RoomDpsFunction).invoke(input) as CompletableSource
    else -> (delegate as DeviceApiHandler).invoke(input) as Pair<*, *>
  }
}
