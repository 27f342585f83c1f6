/*
 * Wraps a map from title resource to content that a builder fills.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean

import com.zensavo.modcore.ui.TextResource

class ApplianceDetailRemoteData internal constructor(builder: Builder) {

    /**
     * The builder's map is assigned by reference, not copied.
     */
    val contentByTitle: LinkedHashMap<TextResource, String> = builder.contentByTitle

    class Builder {

        val contentByTitle = LinkedHashMap<TextResource, String>()

        fun addEntry(title: TextResource, content: String) {
            // A repeated title replaces its content but keeps its first insertion position in the
            // LinkedHashMap.
            contentByTitle[title] = content
        }
    }

}
