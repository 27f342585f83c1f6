// Stand-in for Salesforce Marketing Cloud's UrlHandler (not served).
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context

interface UrlHandler {
    fun handleUrl(context: Context, url: String, id: String): PendingIntent?
}
