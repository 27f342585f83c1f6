/*
 * Callbacks for a snackbar being clicked or dismissed by its host.
 */
package com.zensavo.dralalor.interfaces

interface TroubleShootingsSnackbarInterface {
    fun onSnackBarClicked()
    fun onSnackbarDismissed()
}
