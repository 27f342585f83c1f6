/*
 * Combines a trigger with an edition type by ignoring the Unit trigger and returning the edition
 * type unchanged.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import io.reactivex.functions.BiFunction

internal class EditionTypeCombiner : BiFunction<Unit, EditionType, EditionType> {
    override fun apply(unit: Unit, editionType: EditionType): EditionType {
        return editionType
    }
}
