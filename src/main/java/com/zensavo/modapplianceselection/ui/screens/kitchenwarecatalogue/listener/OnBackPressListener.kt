/*
 * Callback contract for telling a listener that back was pressed in the catalogue.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.listener

internal interface OnBackPressListener {
    fun onBackPress()
}
