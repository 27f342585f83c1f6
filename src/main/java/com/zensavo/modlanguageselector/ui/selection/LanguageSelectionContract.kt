package com.zensavo.modlanguageselector.ui.selection

/**
 * The MVP contract for the language selection screen.
 */
interface LanguageSelectionContract {

    interface View

    interface Presenter
}
