/*
 * Declares the remote calls that sync content lists for given types and fetch one content object
 * by step-by-step code.
 */
package com.zensavo.mod.content.data.remote

import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType

interface ContentRemoteDataSource {
    suspend fun syncContents(types: List<ContentType>): List<ContentObject>?

    suspend fun getContentByStepByStepCode(id: String, type: String): ContentObject?
}
