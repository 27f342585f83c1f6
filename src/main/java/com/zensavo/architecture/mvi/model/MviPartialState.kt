package com.zensavo.architecture.mvi.model

/**
 * A change of the state, reduced into the current state.
 */
interface MviPartialState
