/*
 * Stores and reads content objects in a local Realm database, switching each suspend call onto the
 * IO dispatcher. configure must run first, because it builds the configuration that getRealm
 * needs, and getRealm throws until it has. Reads open a Realm instance, build a query, and return
 * detached copies from copyFromRealm so the results stay usable after the instance is closed.
 * Writes run in transactions: saveContents replaces the stored contents of each incoming content
 * type, and updateStepByStepContent reads a stored copy, overwrites some of its fields and writes
 * it back.
 */
package com.zensavo.mod.content.data.local

import com.zensavo.mod.content.api.ContentRealmModule
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.extension.realm.runTransaction
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.Sort
import kotlinx.coroutines.withContext
import kotlin.io.use

class ContentLocalDataSourceImpl(private val dispatcherProvider: DispatcherProvider) : ContentLocalDataSource {

    companion object {
        /**
         * Fields and orders pair up by index, so results sort by domain, then order, then title,
         * all ascending.
         */
        private val sortFields = arrayOf("domain", "order", "title")
        private val sortOrders = arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING)

        /**
         * Restricts the query to contents without appliances or linked to one of the given appliances.
         */
        private fun ContentLocalDataSourceImpl.applyAppliancesFilter(
            appliances: List<String>?,
            query: RealmQuery<ContentObject>?
        )
        {
            // A null or empty list adds no condition, so contents for every appliance match.
            if (appliances?.isNotEmpty() == true) {
                // The group keeps this OR from mixing with conditions already on the query, so it
                // matches contents with no appliances or with any of the given ones.
                query?.beginGroup()?.isEmpty("appliances")?.or()
                    ?.`in`("appliances.val", appliances.toTypedArray())?.endGroup()
            }
        }
    }

    /**
     * Stays null until configure runs, and getRealm throws while it is null.
     */
    private var realmConfiguration: RealmConfiguration? = null

    /**
     * Returns the sorted son contents of the [ContentObject] with the given id,
     * filtered by appliances.
     */
    override suspend fun getSonContents(root: String, appliances: List<String>?): List<ContentObject> {
        return withContext(dispatcherProvider.ioDispatcher) {
            getRealm().use { realm ->
                val rootQuery = realm.where(ContentObject::class.java).equalTo("id", root).findFirst()
                // The query runs over the root's sonContents list, not the whole table; sorting is
                // set before the filter but still applies when findAll runs.
                val query = rootQuery?.sonContents?.where()?.also { it.sort(sortFields, sortOrders) }
                applyAppliancesFilter(appliances, query)
                // An unknown root id leaves the query null, so the caller gets an empty list.
                query?.findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()
            }
        }
    }

    override suspend fun deleteData() {
        withContext(dispatcherProvider.ioDispatcher) {
            // deleteAll clears every object in this Realm, not only ContentObject rows.
            getRealm().use { realm -> realm.executeTransaction { it.deleteAll() } }
        }
    }

    override suspend fun saveContents(contentMap: LinkedHashMap<String, ContentObject>) {
        return withContext(dispatcherProvider.ioDispatcher) {
            getRealm().runTransaction {
                val values = contentMap.values.toList()
                // Each synced content type's old contents go first, with their dependencies, so those the service dropped go too
                values.mapNotNull { content -> content.contentType }.distinct().forEach { contentType ->
                    it.where(ContentObject::class.java).equalTo("contentType", contentType).findAll()
                        .apply { forEach { old -> old.deleteDependencies() } }.deleteAllFromRealm()
                }
                // Inserting after the deletes leaves only the incoming set for those types, while
                // types absent from the map keep their stored contents.
                it.insertOrUpdate(values)
            }
        }
    }

    override suspend fun getContentById(contentId: String): ContentObject? {
        return withContext(dispatcherProvider.ioDispatcher) {
            getRealm().use { realm ->
                val rootQuery = realm.where(ContentObject::class.java).equalTo("id", contentId).findFirst()
                rootQuery?.let { realm.copyFromRealm(it) }
            }
        }
    }

    override suspend fun getContentsByTypeAndDomain(contentType: String?, type: String?, appliances: List<String>?): List<ContentObject> {
        val domain: String? = null
        return withContext(dispatcherProvider.ioDispatcher) {
            getRealm().use { realm ->
                val query = realm.where(ContentObject::class.java)

                // type takes precedence; when it is null the query matches on contentType, even if
                // that is null as well.
                if (type != null) query.equalTo("type", type)
                else query.equalTo("contentType", contentType)

                domain?.let { query.equalTo("domain", it) }

                applyAppliancesFilter(appliances, query)

                query.sort(sortFields, sortOrders)

                realm.copyFromRealm(query.findAll())
            }
        }
    }

    override suspend fun getContentsByTypes(root: String?, contentTypes: List<ContentType>): List<ContentObject> {
        return withContext(dispatcherProvider.ioDispatcher) {
            getRealm().use { realm ->
                val query = realm.where(ContentObject::class.java)

                // Each type adds one OR-ed condition, e.g. [A, PNNS_DETAILS] with root "g" gives
                // contentType == A OR (contentType == PNNS_DETAILS AND hierarchicalPnnsGroup ==
                // g); an empty list adds no condition, so every content is returned.
                for ((index, contentType) in contentTypes.withIndex()) {
                    // The first condition has no left-hand side to OR with.
                    if (index > 0) query.or()
                    if (contentType == ContentType.PNNS_DETAILS && root != null) {
                        query.beginGroup().equalTo("contentType", contentType.name)
                            .and().equalTo("hierarchicalPnnsGroup", root).endGroup()
                    } else {
                        query.equalTo("contentType", contentType.name)
                    }
                }
                query.sort(sortFields, sortOrders)

                realm.copyFromRealm(query.findAll())
            }
        }
    }

    override fun configure(moduleConfig: GSModuleConfig) {
        // When the schema changes, the stored file is deleted rather than migrated, so contents
        // must be synced again.
        realmConfiguration = RealmConfiguration.Builder().name("content.realm")
            .modules(ContentRealmModule()).schemaVersion(3).deleteRealmIfMigrationNeeded().build()
    }

    override suspend fun updateStepByStepContent(content: ContentObject) {
        // Without a code there is no stored content to look up, so nothing is written.
        val code = content.code ?: return

        // Only the first appliance is used for the lookup.
        val appliances = content.appliances?.firstOrNull()?.`val`
        // The stored object is a detached copy, so its fields can change outside a transaction; if
        // none is found, nothing is written.
        val storedContent = getContentByStepByStepCode(code, appliances)?.apply {
            title = content.title
            description = content.description
            steps = content.steps
        }

        withContext(dispatcherProvider.ioDispatcher) {
            getRealm().runTransaction { realm -> storedContent?.let { realm.insertOrUpdate(it) } }
        }
    }

    override suspend fun getLastUpdateTimestamp(): Long? {
        return withContext(dispatcherProvider.ioDispatcher) {
            // max returns null when no contents are stored, so the result is then null.
            getRealm().use { realm ->
                realm.where(ContentObject::class.java).max("timestamp")?.toLong()
            }
        }
    }

    override suspend fun getContentByStepByStepCode(code: String, appliance: String?): ContentObject? {
        return withContext(dispatcherProvider.ioDispatcher) {
            getRealm().use { realm ->
                realm.where(ContentObject::class.java)
                    .equalTo("code", code).apply {
                        // The single-appliance filter still matches contents that have no
                        // appliances, and findFirst keeps the first match.
                        appliance?.let { applyAppliancesFilter(listOf(it), this) }
                    }.findFirst()?.let { realm.copyFromRealm(it)}
            }
        }
    }

    private fun getRealm(): Realm {
        // Each call opens its own instance, which callers close with use.
        return realmConfiguration?.let { Realm.getInstance(it) }
            ?: throw IllegalStateException("RealmConfiguration has not been initialized. Please provide a ModuleConfiguration to ContentLocalDataSource.")
    }

}
