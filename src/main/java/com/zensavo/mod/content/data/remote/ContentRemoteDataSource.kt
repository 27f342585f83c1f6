package com.zensavo.mod.content.data.remote

import com.zensavo.mod.content.data.model.ContentType
import kotlin.enums.EnumEntries

/**
 * Both operations suspend, so callers must run them from a coroutine.
 */
interface ContentRemoteDataSource {
    suspend fun loadContentTypes(contentType: EnumEntries<ContentType>): ContentTypesData

    suspend fun fetchContent(contentId: String, lang: String): ContentList
}
