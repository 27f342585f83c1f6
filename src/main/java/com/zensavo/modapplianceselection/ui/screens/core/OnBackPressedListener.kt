package com.zensavo.modapplianceselection.ui.screens.core

import io.reactivex.internal.operators.completable.CompletableTimeout

/**
 * Listener for back presses.
 */
interface OnBackPressedListener {

    /**
     * The back press timeout.
     */
    val backPressTimeout: CompletableTimeout
}
