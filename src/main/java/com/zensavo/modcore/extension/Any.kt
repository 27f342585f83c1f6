package com.zensavo.modcore.extension

/**
 * Drops the value of an expression, so a statement gives Unit.
 */
fun Any?.ignoreReturn() = Unit
