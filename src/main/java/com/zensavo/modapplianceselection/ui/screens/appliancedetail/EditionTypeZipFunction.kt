package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

import io.reactivex.functions.BiFunction

/**
 * Zips an appliance list with a flag and keeps only the list's size; an empty list gives (0,
 * flag).
 */
private class EditionTypeZipFunction : BiFunction<List<Appliance>, Boolean, Pair<Int, Boolean>> {
    override fun apply(t1: List<Appliance>, t2: Boolean): Pair<Int, Boolean> {
        return Pair(t1.size, t2)
    }
}
