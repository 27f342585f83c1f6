/*
 * Declares content lookups by section and tags, by id, and by type. The list lookups always return
 * non-null lists, while the detail lookup may return null.
 */
package com.zensavo.mod.content.service

import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType

interface ContentService {

    suspend fun getContents(section: String, tags: List<String>): List<ContentObject>

    suspend fun getContentDetail(id: String): ContentObject?

    suspend fun getContentsByType(type: ContentType, section: String?, tags: List<String>): List<ContentObject>
}
