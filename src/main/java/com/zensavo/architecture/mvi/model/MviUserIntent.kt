package com.zensavo.architecture.mvi.model

/**
 * An intent of the user, sent by the view to its view model.
 */
interface MviUserIntent
