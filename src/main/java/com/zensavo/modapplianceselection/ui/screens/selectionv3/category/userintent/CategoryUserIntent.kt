/*
 * Closed set of user actions the category screen can emit; two of them carry a value.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent

sealed class CategoryUserIntent {
    object DiscoverClicked : CategoryUserIntent()
    /**
     * A plain class, not a data class, so two instances with the same id are not equal.
     */
    class DataSelected(val selectedDataId: String) : CategoryUserIntent()
    data class NotFoundProductClicked(val url: String) : CategoryUserIntent()
    object PageResumed : CategoryUserIntent()
}
