package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.reducer

/**
 * Declares no constructor parameters or members, so any reducing of edition state happens
 * elsewhere.
 */
class ApplianceSelectionV3ApplianceEditionReducer
