/*
 * Adapts a stored function to an RxJava Predicate: kinds 0 to 3 cast it to TuyaMapMappingFunction,
 * any other kind casts it to MapRoomFilterFunction, and the call's result is cast to Boolean.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import io.reactivex.functions.Predicate

class FilterPredicate(private val kind: Int, private val function: Function1<*, *>, ):Predicate< Any>
{
    override fun test(t:Any): Boolean {
        return when(kind){
            0, 1, 2, 3 -> {
                (function as TuyaMapMappingFunction).invoke(t) as Boolean
            }
            else -> {
                (function as MapRoomFilterFunction).invoke(t) as Boolean
            }
        }
    }
}
