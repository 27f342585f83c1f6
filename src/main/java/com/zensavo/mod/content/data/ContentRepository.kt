package com.zensavo.mod.content.data

import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modcore.GSModuleConfig
import kotlinx.coroutines.flow.Flow

interface ContentRepository
{
    // Must run before any load call so the repository knows the module config and the cache
    // duration to fall back on.
    fun setupConfig(moduleConfig: GSModuleConfig, startTimestamp: Long)
    suspend fun getSonContents(kind: String, keys: List<String>): List<ContentObject>?
    suspend fun getContentById(id: String): ContentObject?
    suspend fun refreshAll()
    suspend fun getContentsByTypes(types: List<String>): List<ContentObject>?
    suspend fun loadContentsByType(type: ContentType, lang: String?, domain: List<String>): List<ContentObject>?
    fun getStepByStepContentByCode(code: String, locale: String): Flow<ContentObject>
    suspend fun syncContentsByType(types: List<ContentType>)
}
