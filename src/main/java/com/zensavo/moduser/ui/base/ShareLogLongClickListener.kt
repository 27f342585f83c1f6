/*
 * Opens a share chooser for the fragment's console text. It asks the package manager for every
 * activity that accepts a plain-text send and builds one explicit intent for each of them. The
 * first intent becomes the chooser's main target, and the rest are offered as extra targets.
 */
package com.zensavo.moduser.ui.base

import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.view.View
import timber.log.Timber

/*
* This is a listener that takes care of longclick on the console
* zone and launches a share dialog window so the log can be shared
*/
internal class ShareLogLongClickListener(private val fragment: AbsRcuFragment) :
        View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {

        val sendIntent = Intent()
        sendIntent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Debug\n\n" + fragment.console.text)
            type = "text/plain"
        }

        val sharingLogIntent = ArrayList<Intent>()
        val manager = fragment.context?.packageManager
        // With no context, or with no matching activity, the list is empty and the click does
        // nothing except report itself as handled.
        val resInfo = manager?.queryIntentActivities(sendIntent, 0) ?: arrayListOf()

        if (resInfo.isNotEmpty()) {
            for (info in resInfo) {
                val packageName = info.activityInfo.packageName

                val sharing = Intent(android.content.Intent.ACTION_SEND).apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "Debug\n\n" + fragment.console.text)
                    type = "text/plain"
                    // Setting both component and package makes each intent open exactly that
                    // activity rather than prompting again.
                    component = ComponentName(packageName, info.activityInfo.name)
                    `package` = packageName
                }

                sharingLogIntent.add(sharing)
            }

            if (sharingLogIntent.isNotEmpty()) {
                // The first intent is taken out of the list so that it does not appear a second
                // time among the extra initial intents.
                val chooser = Intent.createChooser(sharingLogIntent.removeAt(0), "Share log")
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, sharingLogIntent.toTypedArray<Parcelable>())
                fragment.context?.startActivity(chooser)
            } else {
                Timber.e("No Apps can perform log share")
            }
        }

        // The long click always counts as consumed, even when nothing was shared.
        return true
    }

}
