/*
 * Three edition kinds; NONE means no edition is in progress.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

internal enum class EditionType {
    CHANGE,
    DELETE,
    NONE
}
