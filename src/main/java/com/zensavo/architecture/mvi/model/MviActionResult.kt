package com.zensavo.architecture.mvi.model

/**
 * A result of an action.
 */
interface MviActionResult
