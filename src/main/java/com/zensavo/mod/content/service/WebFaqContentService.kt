/*
 * Serves content from ContentApi in the same way as the legacy service. The difference is that a
 * type lookup finding nothing is retried once as an FAQ lookup.
 */
package com.zensavo.mod.content.service

import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType

class WebFaqContentService(private val api: ContentApi): ContentService {

    override suspend fun getContents(section: String, tags: List<String>): List<ContentObject> {
        return api.fetchContents(section, tags).orEmpty()
    }

    override suspend fun getContentDetail(id: String): ContentObject? {
        return api.executeRequest(id)
    }

    override suspend fun getContentsByType(type: ContentType, section: String?, tags: List<String>): List<ContentObject> {
        val contents = api.fetchContentsByType(type, section, tags).orEmpty()
        // Because orEmpty turns a null response into an empty list, a null response also triggers
        // the fallback. For example, an empty result for any type leads to a second call with
        // ContentType.FAQ, a fixed section and the same tags. That second result is returned
        // whether or not it is empty, and the retry happens even when FAQ was the type first
        // requested.
        if (contents.isNotEmpty()) {
            return contents
        }
        // Nothing found for the requested type: fall back to the FAQ section
        return api.fetchContentsByType(ContentType.FAQ, "SECTION_1", tags).orEmpty()
    }
}
