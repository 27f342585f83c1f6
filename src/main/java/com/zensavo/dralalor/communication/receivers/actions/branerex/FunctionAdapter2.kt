/*
 * Lets one RxJava Function class stand in for many Kotlin functions. adapterId picks the class the
 * wrapped function is cast to and the type its result must have: a SingleSource, ObservableSource,
 * CompletableSource, List or validity value. If the id and the function do not match, apply throws
 * ClassCastException.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import observables.ObservableFunctions
import singlemappers.SingleMapperFunctions
import sources.SourceFunctions
import streams.StreamFunctions

// Adapts the wrapped function to an Rx Function, the adapterId tells which function it wraps
class FunctionAdapter2(val adapterId: Int, val function: Function1<*, *>) : Function<Any, Any> {
  /**
   * Ids 0 and 6 both wrap IotConfigurationFunctions, and 9 and 10 both wrap CompletableFunctions;
   * each pair differs only in the expected result. Any id outside 0 to 12, such as 13 or -1, is
   * treated as SingleMapperFunctions.
   */
  override fun apply(argument: Any): Any = when(adapterId) {
      0-> (function as IotConfigurationFunctions).invoke(argument) as BranerexIotActionsReceiver.IotRobotConfigurationValidity
      1-> (function as CleaningTaskCallbacks).invoke(argument) as SingleSource<*>
      2-> (function as RequestMapper).invoke(argument) as ObservableSource<*>
      3-> (function as ObservableFunctions).invoke(argument) as ObservableSource<*>
      4-> (function as StreamFunctions).invoke(argument) as ObservableSource<*>
      5-> (function as IotCallbacks).invoke(argument) as ObservableSource<*>
      6-> (function as IotConfigurationFunctions).invoke(argument) as CompletableSource
      7-> (function as ListMappingFunctions).invoke(argument) as ObservableSource<*>
      8-> (function as SourceFunctions).invoke(argument) as ObservableSource<*>
      9-> (function as CompletableFunctions).invoke(argument) as CompletableSource
      10-> (function as CompletableFunctions).invoke(argument) as CompletableSource
      11-> (function as SingleFunctions).invoke(argument) as SingleSource<*>
      12-> (function as ListMappingFunctions).invoke(argument) as List<*>
      else-> (function as SingleMapperFunctions).invoke(argument) as SingleSource<*>
    }
}
