/*
 * Declares no navigation actions from the summary screen; the class is empty.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary;

public class ApplianceSelectionV3SummaryFragmentDirections {
}
