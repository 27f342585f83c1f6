/*
 * Declares no navigation actions from the detail screen; the class is empty.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

public class ApplianceSelectionV3ApplianceDetailFragmentDirections {
}
