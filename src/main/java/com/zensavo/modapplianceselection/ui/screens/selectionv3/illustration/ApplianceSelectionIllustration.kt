package com.zensavo.modapplianceselection.ui.screens.selectionv3.illustration

/**
 * Sealed, so every illustration kind is declared in this module and a when over them can be
 * exhaustive.
 */
sealed interface ApplianceSelectionIllustration
