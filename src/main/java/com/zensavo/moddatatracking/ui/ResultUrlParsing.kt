/*
 * Outcomes of inspecting a WebView URL, each mapped by the fragment to an action.
 */
package com.zensavo.moddatatracking.ui

sealed class ResultUrlParsing {
    object DoNothing : ResultUrlParsing()
    object Success : ResultUrlParsing()
    object Error : ResultUrlParsing()
    object GoBackOrQuit : ResultUrlParsing()
}
