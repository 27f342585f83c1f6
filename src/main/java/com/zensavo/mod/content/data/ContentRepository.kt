package com.zensavo.mod.content.data

import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modcore.GSModuleConfig

interface ContentRepository
{
    // Must run before any load call so the repository knows the module config and the database
    // version to fall back on.
    fun setupConfig(config: GSModuleConfig?, defaultDatabaseVersion: Long)
    suspend fun loadContentsByType(
        type: ContentType?,
        regionCode: String?,
        locales: List<String>?
    ): Any?
    suspend fun loadContents(regionCode: String?, locales: List<String>?): Any?
    suspend fun loadContentById(id: String?): Any?
    suspend fun loadAllContents(): Any?
    suspend fun loadContentsByKeys(keys: List<String>?): Any?
    fun getContent(identifier: String?, locale: String?): Any?
}
