/*
 * Turns a tap in the theme dialog into a NewThemeSelected intent: which indexes the same id array
 * the dialog shows, and fromId resolves that id, given the theme the dialog was opened with.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.content.DialogInterface
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.dralalor.theme.SmartForceTheme

class ThemeSelectionClickListener(
    private val items: Array<String>,
    private val theme: SmartForceTheme,
    private val fragment: ActionsCheckCheckMenuFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val selectedTheme = SmartForceTheme.fromId(items[which], theme)
        fragment.viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.NewThemeSelected(selectedTheme))
    }
}
