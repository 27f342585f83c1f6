package com.zensavo.modapplianceselection.ui.screens.selectionv3.illustration

/**
 * An illustration of the selection screens; the app hands its own in.
 */
interface ApplianceSelectionIllustration
