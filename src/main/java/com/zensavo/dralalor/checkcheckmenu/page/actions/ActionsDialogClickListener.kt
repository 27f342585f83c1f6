/*
 * Handles taps in the fragment's pick-list dialogs, and the mode chooses how the tapped index is
 * read. In tutorial mode the index selects a TutorialType entry and starts TutorialsActivity. In
 * dark-mode mode it becomes a nullable flag sent to the view model as NewDarkModeSelected.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.content.DialogInterface
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType

class ActionsDialogClickListener(
    private val fragment: ActionsCheckCheckMenuFragment,
    private val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A mode value other than the two constants makes a tap do nothing.
        when (mode) {
            MODE_TUTORIALS_SELECTION -> {
                // An index outside the entries ends the tap without starting anything.
                val tutorialType = TutorialType.entries.getOrNull(which) ?: return
                TutorialsActivity.start(fragment.requireContext(), tutorialType)
            }

            MODE_DARK_MODE_SELECTION -> {
                // 0 follows the system value, 1 forces dark mode, anything else forces light mode
                val isDarkMode: Boolean? = when (which) {
                    0 -> null
                    1 -> true
                    else -> false
                }
                fragment.viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.NewDarkModeSelected(isDarkMode))
            }
        }
    }

    companion object {
        /**
         * These values only tell the two modes apart inside onClick.
         */
        const val MODE_TUTORIALS_SELECTION: Int = 0
        const val MODE_DARK_MODE_SELECTION: Int = 1
    }
}
