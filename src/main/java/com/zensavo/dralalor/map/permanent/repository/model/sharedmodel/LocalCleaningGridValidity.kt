/*
 * Internal check result: Valid may carry a grid or null, and Invalid carries nothing.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

internal sealed class LocalCleaningGridValidity {
    internal data class Valid(val localCleaningGrid: LocalCleaningGrid? = null): LocalCleaningGridValidity()
    internal data object Invalid: LocalCleaningGridValidity()
}
