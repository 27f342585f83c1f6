package com.zensavo.architecture.mvi.model

/**
 * An action of the view model, made from a user intent or a lifecycle event.
 */
interface MviAction
