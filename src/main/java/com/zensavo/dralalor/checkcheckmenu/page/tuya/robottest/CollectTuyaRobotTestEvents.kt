/*
 * Turns the view model's one-off events into Android side effects: a short toast when the test
 * report is cleared, and a share action that carries the report body and its parsed attachment
 * URIs.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuEvent
import com.zensavo.dralalor.utils.FeedbackHelper

internal suspend fun collectTuyaRobotTestEvents(
    viewModel: TuyaRobotTestCheckCheckMenuViewModel,
    context: Context,
) {
    // With no lifecycle owner set, the safe call skips everything and this returns at once;
    // otherwise it suspends, collecting only while the owner is RESUMED and restarting collection
    // each time it resumes.
    viewModel.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.publicEventFlow.collect { event ->
            when (event) {
                is TuyaRobotTestCheckCheckMenuEvent.ShowClearTestReportToast -> {
                    Toast.makeText(context, "Test report cleared", Toast.LENGTH_SHORT).show()
                }

                is TuyaRobotTestCheckCheckMenuEvent.SendReportMail -> {
                    // Copies the attachment URIs into an ArrayList before passing them to
                    // shareItems, as Uris.
                    val attachments = ArrayList(event.attachmentUris.map(Uri::parse))
                    // The subject line is fixed here; only the body and the attachments come from
                    // the event.
                    FeedbackHelper.shareItems(
                        context,
                        "[TuyaRobotTest_Report][Android] Automatic robot testing results",
                        event.body,
                        attachments,
                    )
                }
            }
        }
    }
}
