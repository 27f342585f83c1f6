/*
 * Declares no navigation actions from the loading screen; the class is empty.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.loading;

public class ApplianceSelectionV3LoadingFragmentDirections {
}
