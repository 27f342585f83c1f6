/*
 * Handles many callbacks with one class, where the integer kind fixed at construction picks what
 * each invoke does. Most kinds cast the argument to a Throwable and log it through Timber with a
 * fixed screen-specific prefix. Others only cast the argument to a Boolean, String or item id,
 * finish an Activity, or return a block's id. Kind 10, negative kinds and kinds above 28 fall to
 * the last branch, so callers of those kinds must pass a Throwable.
 */
package com.zensavo.dralalor.settings.carpet

import android.app.Activity
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.settings.list.SettingsListContract
import timber.log.Timber

/** Shared callback whose behaviour is selected by [kind]. */
class CarpetSettingsCallback(
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The result is Unit for every kind except 15, so callers should only read the return value of
     * a kind-15 instance.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Fails with an exception when value is null or not a Throwable, because the cast is
            // to a non-null type; the same holds for every logging branch below.
            0 -> Timber.e(LogMessages.concat("CarpetSettings # An error occurred when toggling Auto Boost # ", value as Throwable))
            1 -> Timber.e(LogMessages.concat("CarpetSettings # An error occurred when showing error message # ", value as Throwable))
            // The cast only checks the type and throws on a mismatch or null; the Boolean itself
            // is discarded and Unit is returned.
            2, 3, 4 -> value as Boolean
            5 -> Timber.e(LogMessages.concat("ComfortSettings # ChildLock # An error occurred when toggling child lock # ", value as Throwable))
            6 -> Timber.e(LogMessages.concat("ComfortSettings # ChildLock # An error occurred when showing error message # ", value as Throwable))
            7, 8, 9 -> value as Boolean
            // Kind 10 called a Compose semantics member under a shrunk name (`l`) that no published
            // Compose holds, and no caller builds it: it falls to the last kind.
            // Null is tolerated here; a null activity is ignored rather than finished.
            11 -> (value as Activity?)?.finish()
            // Like the Boolean branches, this checks the type only and drops the value.
            12 -> value as SettingsListContract.SettingsListItemId
            13 -> value as String
            14 -> value as String
            // This is the only branch that returns directly, so it skips the trailing Unit return.
            15 -> return (value as SettingsListContract.SettingsListBlock).id
            16 -> value as SettingsListContract.SettingsListItemId
            // Kinds 17 to 20 report failed availability checks for individual settings list
            // entries.
            17 -> Timber.e(LogMessages.concat("SettingsList # Error during Auto Dust entry availability check # ", value as Throwable))
            18 -> Timber.e(LogMessages.concat("SettingsList # Error during Mops entry availability check # ", value as Throwable))
            19 -> Timber.e(LogMessages.concat("SettingsList # Error during Carpets entry availability check # ", value as Throwable))
            20 -> Timber.e(LogMessages.concat("SettingsList # Error during Child Lock entry availability check # ", value as Throwable))
            21, 22, 23, 24 -> value as Boolean
            // Kinds 25 and 27 and the else branch all log this same prefix.
            25 -> Timber.e(LogMessages.concat("MopSettings # Error when showing error message: ", value as Throwable))
            26 -> Timber.e(LogMessages.concat("MopSettings # Error when toggling auto mop drying: ", value as Throwable))
            27 -> Timber.e(LogMessages.concat("MopSettings # Error when showing error message: ", value as Throwable))
            28 -> Timber.e(LogMessages.concat("MopSettings # Error when changing auto mop drying duration: ", value as Throwable))
            else -> Timber.e(LogMessages.concat("MopSettings # Error when showing error message: ", value as Throwable))
        }
        return Unit
    }
}
