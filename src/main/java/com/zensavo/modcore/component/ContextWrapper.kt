package com.zensavo.modcore.component

import android.content.Context
import com.zensavo.modcore.extension.withLocale

/**
 * Gives a context whose resources are resolved for a language and region.
 */
object ContextWrapper {
    @JvmStatic
    fun wrap(context: Context, language: String, region: String): android.content.ContextWrapper =
        context.withLocale(language, region)
}
