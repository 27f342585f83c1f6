/*
 * Ends the welcome flow: dismisses any open dialog, opens home with the deep link only while it is
 * still unconsumed, then finishes the welcome activity.
 */
package com.zensavo.dralalor.activities.configuration

import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.components.CustomSimpleDialog

internal class FinalizeAction(private val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        // Dismiss any displayed dialog.
        CustomSimpleDialog.dismissCurrentDialog()

        AbsNavigationActivity.startHome(
            activity,
            activity.deepLinkUri.takeUnless { activity.hasDeepLinkBeenConsumed }
        )

        activity.finish()
    }
}
