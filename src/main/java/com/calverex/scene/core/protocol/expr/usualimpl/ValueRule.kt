/*
 * Builds a condition expression in the inherited expr list as key reference, operator, then
 * integer value. Instances come only from the companion factories, where the expression type
 * defaults to WEATHER.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.expr.Rule

/**
 * @desc Condition rule common implementation.
 */
class ValueRule @JvmOverloads private constructor(
    key: String,
    operator: String,
    value: Int,
    exprType: ExprType = ExprType.WEATHER
) : Rule() {
    init {
        expr.clear()
        // Device keys get a "$dp" prefix and weather keys a "$" prefix; any other type adds no
        // key, leaving only operator and value.
        when (exprType) {
            ExprType.DEVICE -> expr.add("\$dp$key")
            ExprType.WEATHER -> expr.add("\$$key")
            else -> {
            }
        }
        expr.add(operator)
        expr.add(value)
    }

    companion object {
        fun newInstance(key: String, operator: String, value: Int): ValueRule {
            return ValueRule(key, operator, value)
        }

        fun newInstance(key: String, operator: String, value: Int, exprType: ExprType = ExprType.WEATHER): ValueRule {
            return ValueRule(key, operator, value, exprType)
        }
    }
}
