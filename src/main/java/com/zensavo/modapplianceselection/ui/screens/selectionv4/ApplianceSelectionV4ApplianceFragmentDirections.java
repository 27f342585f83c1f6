/*
 * Declares no navigation actions; the class has no members.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4;

public class ApplianceSelectionV4ApplianceFragmentDirections {
}
