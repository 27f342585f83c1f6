/*
 * Launches external apps. openPlayStore opens the Play Store web page for a package id, and
 * shareItems builds a multi-item send intent and shows a chooser titled from a string resource.
 */
package com.zensavo.dralalor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import com.zensavo.aspitefal.R

object FeedbackHelper {

    fun openPlayStore(context: Context, bundleId: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$bundleId"))
        )
    }

    fun shareItems(context: Context, subject: String?, text: String?, items: ArrayList<Uri>?) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // Only arguments that are not null become extras, so a null subject, text or item list
        // leaves that extra out.
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, subject) }
        text?.let { intent.putExtra(Intent.EXTRA_TEXT, text) }
        items?.let { intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, items) }
        // Lets the receiving app read the attached content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "text/plain"
        // Sets an empty VM policy, which replaces any StrictMode VM checks set earlier in the
        // process.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.email_choose_app_title_android)
            )
        )
    }
}
