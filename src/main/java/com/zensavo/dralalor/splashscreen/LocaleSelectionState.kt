package com.zensavo.dralalor.splashscreen

enum class LocaleSelectionState {
    /** One locale has been selected **/
    SELECTED,

    /** No locale has been selected, a manual selection is needed **/
    NEED_SELECTION,
}
