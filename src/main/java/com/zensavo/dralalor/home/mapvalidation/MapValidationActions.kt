package com.zensavo.dralalor.home.mapvalidation

import androidx.compose.runtime.Stable

/**
 * Click and dialog callbacks for map validation, marked stable so Compose can skip recomposition
 * when unchanged.
 */
@Stable
interface MapValidationActions {

    /**
     * Called when the confirm map button is clicked.
     */
    fun onValidateTemporaryMapClicked()

    /**
     * Called when the delete map button is clicked.
     */
    fun onDeleteTemporaryMapClicked()

    /**
     * Called when the confirm delete map dialog is accepted.
     */
    fun onDeleteTemporaryMapConfirmAccepted()

    /**
     * Called when the confirm delete map dialog is canceled.
     */
    fun onDeleteTemporaryMapConfirmDenied()

    /**
     * Called when the dialog delete temporary map error is dismissed.
     */
    fun onDeleteTemporaryMapErrorDismissed()

    /**
     * Called when the dialog is dismissed.
     */
    fun onDialogDismissed()
}
