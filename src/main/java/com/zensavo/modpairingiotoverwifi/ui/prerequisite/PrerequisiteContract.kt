/*
 * Declares the prerequisite screen's one user intent, its state of image id and item texts, and
 * one event that finishes the activity.
 */
package com.zensavo.modpairingiotoverwifi.ui.prerequisite

interface PrerequisiteContract {
    sealed class PrerequisiteUserIntent {
        object StartButtonClicked : PrerequisiteUserIntent()
    }

    data class PrerequisiteState(
        val imageResId: Int,
        val prerequisiteItems: List<CharSequence>
    )

    sealed class PrerequisiteEvent {
        object FinishActivity : PrerequisiteEvent()
    }
}
