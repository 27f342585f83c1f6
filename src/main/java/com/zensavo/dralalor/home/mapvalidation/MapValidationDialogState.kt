package com.zensavo.dralalor.home.mapvalidation

/**
 * Dialog states for map validation, including save map states that the contract's DialogState
 * lacks; only one applies at a time.
 */
sealed class MapValidationDialogState {
    /**
     * No map validation dialog.
     */
    data object None : MapValidationDialogState()
    /**
     * Confirmation dialog asking the user whether the temporary map should be deleted.
     */
    data object DeleteTemporaryMapConfirmation : MapValidationDialogState()
    /**
     * Deleting the temporary map has failed.
     */
    data object DeleteTemporaryMapError : MapValidationDialogState()
    /**
     * Deleting the temporary map is in progress.
     */
    data object DeleteTemporaryMapInProgress : MapValidationDialogState()
    /**
     * Save map task is in progress.
     */
    data object SaveMapInProgress : MapValidationDialogState()
    /**
     * Save map task has failed.
     */
    data object SaveMapError : MapValidationDialogState()
}
