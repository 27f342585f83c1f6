/*
 * Declares no navigation actions for this screen; the class body is empty.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition;

public class ApplianceSelectionV3ApplianceEditionFragmentDirections {
}
