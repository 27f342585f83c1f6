package com.calverex.scene.core

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.b.usualimpl.DelayActionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.ValueRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SceneBuildersTest {

    @Test
    fun delayActionCarriesMinutesAndSecondsAsStrings() {
        val action = DelayActionBuilder(1, 30).build() as ActionBase

        assertEquals("delay", action.entityId)
        assertEquals("delay", action.actionExecutor)
        assertEquals(mapOf("minutes" to "1", "seconds" to "30"), action.executorProperty)
        assertNull(action.extraProperty)
    }

    @Test
    fun givenExecutorPropertyReplacesMinutesAndSeconds() {
        val builder = DelayActionBuilder().setMinutes(5)
        builder.setExecutorProperty<DelayActionBuilder>(mutableMapOf("minutes" to "9"))

        val action = builder.build() as ActionBase

        assertEquals(mapOf("minutes" to "9"), action.executorProperty)
    }

    @Test
    fun valueRuleExpressionNamesTheDataPointOrTheWeatherKey() {
        assertEquals(listOf("\$dp101", "==", 3), ValueRule.newInstance("101", "==", 3, ExprType.DEVICE).expr)
        assertEquals(listOf("\$temp", ">", 20), ValueRule.newInstance("temp", ">", 20, ExprType.WEATHER).expr)
    }
}
