package com.zensavo.architecture.mvi.model

/**
 * The state the view renders.
 */
interface MviState
