package com.zensavo.mod.content.data.local

import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.modcore.GSModuleConfig

interface ContentLocalDataSource
{
    fun configure(config: GSModuleConfig)
    // The second locale is used when content for the first one is missing.
    suspend fun getContentByLocale(originalLocale: String?, fallbackLocale: String?): List<ContentObject?>?
    suspend fun findContentsFiltered(type: String?, regionCode: String?, keys: List<String>?): List<ContentObject?>?
    suspend fun queryContents(identifier: String?, locales: List<String>?): List<ContentObject?>?
    suspend fun getContentById(id: String?): ContentObject?
    suspend fun getAllContents(): List<ContentObject?>?
    suspend fun saveContentMap(contentMap: LinkedHashMap<String?, ContentObject?>?): Result<Boolean?>?
    suspend fun deleteContents(identifier: String?, regionCodes: List<String>?): Result<Boolean?>?
    suspend fun insertContent(content: ContentObject?): Result<Boolean?>?
    suspend fun clearAll(): Result<Boolean?>?
}
