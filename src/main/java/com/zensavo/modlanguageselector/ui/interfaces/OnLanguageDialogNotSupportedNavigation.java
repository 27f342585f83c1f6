/*
 * Marker interface with no methods. Implementing it adds no behavior.
 */
package com.zensavo.modlanguageselector.ui.interfaces;

public interface OnLanguageDialogNotSupportedNavigation {
}
