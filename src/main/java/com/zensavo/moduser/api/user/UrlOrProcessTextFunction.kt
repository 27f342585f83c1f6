/*
 * Serves three jobs, chosen by kind. Kinds 0 and 1 build a frontdoor url that opens the
 * newsletters or the account page with the given session. Any other kind sends the selected text
 * to a chosen activity through a process-text intent. Every argument arrives untyped and is cast
 * as its branch needs, so callers must pass them in the order that branch reads them.
 */
package com.zensavo.moduser.api.user

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.ui.text.TextRange
import kotlin.Unit

class UrlOrProcessTextFunction(@JvmField val kind: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?): Any? {
        when (kind) {
            0 -> {
                val accessToken = v1 as String
                val baseUrl = v2 as String
                val rcuBrand = v3 as String
                val rcuMarket = v4 as String
                val rcuLang = v5 as String
                // retURL repeats the base url, and expid joins brand, market and language with 000
                // between them: brand A, market B and language C give A000B000C.
                return String.format(
                    baseUrl + "secur/frontdoor.jsp?sid=%1\$s&retURL=%2\$sMyNewsletters?expid=%3\$s000%4\$s000%5\$s",
                    accessToken, baseUrl,
                    rcuBrand, rcuMarket, rcuLang
                )
            }
            1 -> {
                val accessToken = v1 as String
                val baseUrl = v2 as String
                val rcuBrand = v3 as String
                val rcuMarket = v4 as String
                val rcuLang = v5 as String
                return String.format(
                    baseUrl + "secur/frontdoor.jsp?sid=%1\$s&retURL=%2\$sMyAccount?expid=%3\$s000%4\$s000%5\$s",
                    accessToken, baseUrl,
                    rcuBrand, rcuMarket, rcuLang
                )
            }
            else -> {
                val context = v1 as Context
                val resolveInfo = v2 as ResolveInfo
                val isEditable = v3 as Boolean
                val charSequence = v4 as CharSequence
                val textRange = v5 as TextRange
                // Only the selected range is sent, and a range reaching past the text throws.
                val simplifiedText = charSequence.subSequence(textRange.start, textRange.end).toString()
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", !isEditable)
                // Targets the resolved activity directly, so no chooser is shown.
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                intent.putExtra("android.intent.extra.PROCESS_TEXT", simplifiedText)
                context.startActivity(intent)
                return Unit
            }
        }
    }
}
