/*
 * Declares an internal object that has no members.
 */
package com.zensavo.modlanguageselector.ui.selection

internal object LanguageSelectionConstant
