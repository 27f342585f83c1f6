package com.zensavo.modapplianceselection.ui.screens.core

import io.reactivex.Completable

/**
 * Listener for back presses.
 */
interface OnBackPressedListener {

    /**
     * The back press timeout.
     */
    val backPressTimeout: Completable
}
