/*
 * Sets the Chucker flag to a given value in one call.
 */
package com.zensavo.dralalor.chuck.usecase

interface UpdateChuckEnablingUseCase {
    fun setEnabled(enabled: Boolean)
}
