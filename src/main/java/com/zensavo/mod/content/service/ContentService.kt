package com.zensavo.mod.content.service

import com.zensavo.mod.content.data.model.ContentType

/**
 * Implementations decide fallback behaviour when a type has no results.
 */
interface ContentService {

    suspend fun getContents(section: String, tags: List<String>): List<Content>

    suspend fun getContentDetail(id: String): Content

    suspend fun getContentsByType(type: ContentType, section: String, tags: List<String>): List<Content>
}
