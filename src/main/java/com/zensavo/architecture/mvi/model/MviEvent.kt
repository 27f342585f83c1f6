package com.zensavo.architecture.mvi.model

/**
 * A one-time event the view handles.
 */
interface MviEvent
