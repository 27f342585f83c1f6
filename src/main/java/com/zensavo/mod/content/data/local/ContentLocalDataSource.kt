/*
 * Declares the local store for content objects: configuration, bulk save and delete, lookups by
 * id, type, domain, root and step-by-step code, and the last update timestamp.
 */
package com.zensavo.mod.content.data.local

import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modcore.GSModuleConfig

interface ContentLocalDataSource
{
    fun configure(moduleConfig: GSModuleConfig)
    suspend fun getSonContents(root: String, appliances: List<String>?): List<ContentObject>
    suspend fun deleteData()
    // Contents arrive as a map keyed by string; as a LinkedHashMap it keeps the order in which
    // entries were put.
    suspend fun saveContents(contentMap: LinkedHashMap<String, ContentObject>)
    suspend fun getContentById(contentId: String): ContentObject?
    suspend fun getContentsByTypeAndDomain(contentType: String?, type: String?, appliances: List<String>?): List<ContentObject>
    suspend fun getContentsByTypes(root: String?, contentTypes: List<ContentType>): List<ContentObject>
    suspend fun updateStepByStepContent(content: ContentObject)
    suspend fun getLastUpdateTimestamp(): Long?
    // The appliance narrows the match to contents without appliances or linked to it.
    suspend fun getContentByStepByStepCode(code: String, appliance: String?): ContentObject?
}
