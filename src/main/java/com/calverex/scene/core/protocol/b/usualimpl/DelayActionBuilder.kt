/*
 * Builds a delay action as an ActionBase whose executor and entity id are both "delay". The delay
 * comes from minutes and seconds, set through the constructor or the chainable setters. A
 * non-empty executor map supplied by the caller replaces them entirely.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.b.IActionBuilder

open class DelayActionBuilder: IActionBuilder {

    companion object DEFAULT {
        const val entityId = "delay"
        const val actionExecutor = "delay"
    }

    private var executorProperty: Map<String, Any>? = null
    private var extraProperty: Map<String, Any>? = null

    // 延时时间：分钟
    private var minutes = 0

    // 延时时间：秒
    private var seconds = 0

    constructor()

    constructor(minutes: Int, seconds: Int): this() {
        this.minutes = minutes
        this.seconds = seconds
    }

    override fun build(): Any {
       with(ActionBase()) {
           this.actionExecutor = DelayActionBuilder.actionExecutor
           // A non-empty map passed in wins and minutes/seconds are ignored; null or empty falls
           // back to a new map of strings, e.g. minutes 1, seconds 30 gives minutes="1",
           // seconds="30".
           this.executorProperty = this@DelayActionBuilder.executorProperty?.takeIf { it.isNotEmpty() } ?: linkedMapOf<String, Any>().apply {
               this@apply["minutes"] = this@DelayActionBuilder.minutes.toString()
               this@apply["seconds"] = this@DelayActionBuilder.seconds.toString()
           }
           // Passed through unchanged, null included.
           this.extraProperty = this@DelayActionBuilder.extraProperty
           this.entityId = DelayActionBuilder.entityId
           return this
       }
    }

    /**
     * The cast is unchecked: the caller picks T, and a type this builder isn't only fails where
     * the result is used.
     */
    override fun <T : IActionBuilder?> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder?> setExtraProperty(extraProperty: MutableMap<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    fun setMinutes(minutes: Int): DelayActionBuilder {
        this.minutes = minutes
        return this
    }

    fun setSeconds(seconds: Int): DelayActionBuilder {
        this.seconds = seconds
        return this
    }
}
