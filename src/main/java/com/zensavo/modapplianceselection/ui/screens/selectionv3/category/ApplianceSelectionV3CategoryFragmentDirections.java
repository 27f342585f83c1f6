/*
 * Declares no navigation actions for the category screen; the class body is empty.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category;

public class ApplianceSelectionV3CategoryFragmentDirections {
}
