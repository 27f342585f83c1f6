/*
 * Serves content objects from a local store and refreshes the whole store from a remote source
 * when the stored copy is older than a configured duration. Each read first calls
 * syncAllContentsIfNeeded and then queries the local source. Until setupConfig sets the duration,
 * it is null and every read triggers a full remote sync. Step-by-step content works differently: a
 * flow emits the local hit, then the remote result, which is also saved locally.
 */
package com.zensavo.mod.content.data

import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod.content.data.local.ContentLocalDataSource
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.data.remote.ContentRemoteDataSource
import com.zensavo.modcore.GSModuleConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.Instant
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class ContentRepositoryImpl(
    private val localDataSource: ContentLocalDataSource,
    private val remoteDataSource: ContentRemoteDataSource,
) : ContentRepository {

    /**
     * Freshness window in milliseconds; it stays null until setupConfig runs.
     */
    private var cacheDurationMillis: Long? = null

    override fun setupConfig(moduleConfig: GSModuleConfig, startTimestamp: Long) {
        localDataSource.configure(moduleConfig)
        if (moduleConfig is ContentModuleConfig) {
            // The module config gives the duration in seconds
            cacheDurationMillis = moduleConfig.version.toLong() * 1000
        } else {
            cacheDurationMillis = startTimestamp
        }
    }

    override suspend fun getSonContents(kind: String, keys: List<String>): List<ContentObject>? {
        syncAllContentsIfNeeded()
        return localDataSource.getSonContents(kind, keys)
    }

    override suspend fun getContentById(id: String): ContentObject? {
        syncAllContentsIfNeeded()
        return localDataSource.getContentById(id)
    }

    override suspend fun refreshAll() {
        // This only clears local data; no remote fetch happens here.
        localDataSource.deleteData()
    }

    override suspend fun getContentsByTypes(types: List<String>): List<ContentObject>? {
        syncAllContentsIfNeeded()
        // Names that asContentType maps to null are dropped before the query.
        return localDataSource.getContentsByTypes(null, types.mapNotNull { ContentType.asContentType(it) })
    }

    override suspend fun loadContentsByType(type: ContentType, lang: String?, domain: List<String>): List<ContentObject>? =
        getContentsByType(type.name, lang, domain)

    override fun getStepByStepContentByCode(code: String, locale: String): Flow<ContentObject> = flow {
        // The cached copy is emitted first, so collectors can receive up to two values: cached,
        // then remote.
        localDataSource.getContentByStepByStepCode(code, locale)?.let { emit(it) }
        runCatching {
            val remote = remoteDataSource.getContentByStepByStepCode(code, locale)
            if (remote != null) {
                localDataSource.updateStepByStepContent(remote)
            }
            remote
        }.onFailure {
            // Failures other than cancellation are logged; any failure means no second emission.
            if (it !is CancellationException) {
                Timber.e(it, "Could not fetch remote url resource")
            }
        }.getOrNull()?.let { emit(it) }
    }

    private suspend fun getContentsByType(type: String, lang: String?, domain: List<String>): List<ContentObject>? {
        syncAllContentsIfNeeded()
        return localDataSource.getContentsByTypeAndDomain(type, lang, domain)
    }

    private suspend fun syncAllContentsIfNeeded() {
        val lastFetchTimestamp = localDataSource.getLastUpdateTimestamp()
        val cacheDuration = cacheDurationMillis
        // Contents fetched within the cache duration are still fresh
        if (cacheDuration != null && lastFetchTimestamp != null && Instant.now().millis - lastFetchTimestamp <= cacheDuration) {
            return
        }

        Timber.d("ContentRepository # Refreshing all contents from remote data source")
        syncContentsByType(ContentType.entries)
    }

    override suspend fun syncContentsByType(types: List<ContentType>) {
        // A null remote result leaves local data and timestamps untouched, so the next read tries
        // again.
        val contentsByType = remoteDataSource.syncContents(types) ?: return
        val typesCount = contentsByType.groupBy { it.contentType }.map { it.key to it.value.size }
        Timber.d("ContentRepository # Fresh contents fetched from remote. Types received: $typesCount")

        val timestamp = Instant.now().millis
        // Nested son contents get the same instant, recursively, before their parent.
        applyTimestamp(timestamp, contentsByType)

        val contentsByTypePreset = LinkedHashMap<String, ContentObject>()
        // Only items with both a non-null type and id are kept. A duplicate id keeps the later
        // item, in the first item's insertion position.
        contentsByType.filter { it.type != null }.forEach { content -> content.id?.let { contentsByTypePreset[it] = content } }

        localDataSource.saveContents(contentsByTypePreset)
    }

    private fun applyTimestamp(timestamp: Long, list: List<ContentObject>?) {
        list?.forEach { content ->
            applyTimestamp(timestamp, content.sonContents)
            content.timestamp = timestamp
        }
    }
}
