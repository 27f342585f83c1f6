package com.zensavo.mod.content.data

import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The contents of [contentApi] handed to a [ContentDataSource.LoadContentsCallback] on the main
 * thread, for the screens that load them through callbacks.
 */
class ContentsRepository(private val contentApi: ContentApi) {

    /**
     * The contents of [type] in [section], kept to those of the given appliances or of none.
     */
    fun getContentsByType(type: ContentType, section: String, appliances: List<String>, callback: ContentDataSource.LoadContentsCallback) =
        load(callback) { contentApi.fetchContentsByType(type, section, appliances) }

    /**
     * The children of the content [contentId], kept to those of the given appliances or of none.
     */
    fun getSonContents(contentId: String, appliances: List<String>, callback: ContentDataSource.LoadContentsCallback) =
        load(callback) { contentApi.fetchContents(contentId, appliances) }

    private fun load(callback: ContentDataSource.LoadContentsCallback, contents: suspend () -> List<ContentObject>?) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching { contents() }.fold(
                { callback.onContentsLoaded(it.orEmpty()) },
                { callback.onDataNotAvailable(it) }
            )
        }
    }
}
