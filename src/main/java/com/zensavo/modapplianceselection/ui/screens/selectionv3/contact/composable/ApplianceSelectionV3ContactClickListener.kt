/*
 * Declares the two user actions the contact screen reports back: going back and choosing Sav.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable

interface ApplianceSelectionV3ContactClickListener {
    fun onBackClick()
    fun onSavClick()
}
