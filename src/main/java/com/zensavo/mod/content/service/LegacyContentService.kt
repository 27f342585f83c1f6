/*
 * Passes each lookup straight to ContentApi. A null list result becomes an empty list, so callers
 * never need a null check.
 */
package com.zensavo.mod.content.service

import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType

class LegacyContentService(private val api: ContentApi): ContentService {

    override suspend fun getContents(section: String, tags: List<String>): List<ContentObject> {
        return api.fetchContents(section, tags).orEmpty()
    }

    override suspend fun getContentDetail(id: String): ContentObject? {
        // The detail is fetched through executeRequest with the id alone, and a null result is
        // passed on unchanged.
        return api.executeRequest(id)
    }

    override suspend fun getContentsByType(type: ContentType, section: String?, tags: List<String>): List<ContentObject> {
        // A null section is passed through to the API as is.
        return api.fetchContentsByType(type, section, tags).orEmpty()
    }
}
