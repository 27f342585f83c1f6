package com.zensavo.dralalor.map.permanent.activity

/**
 * One Function1 class serves lambdas of several screens; index picks which one, and with it what
 * receiver holds. No file held it: the cases are written from the places that build it. Cases 19
 * and 24 pair the receiver (an appliance, a summary appliance) with the value they are mapped
 * with; case 23 adds that value to the receiver pair.
 */
class LambdaDispatcher(private val receiver: Any?, private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (index) {
        19, 24 -> Pair(receiver, value)
        23 -> (receiver as Pair<*, *>).let { pair -> Triple(pair.first, pair.second, value) }
        else -> throw UnsupportedOperationException("LambdaDispatcher: no file holds case $index")
    }
}
