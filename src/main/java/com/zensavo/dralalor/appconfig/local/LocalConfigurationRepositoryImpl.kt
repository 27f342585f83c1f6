/*
 * Supplies app configuration from two sources: a LocalConfiguration held by the Realm data source,
 * with app resources as per-field fallbacks, and a DomainRoot parsed from the domains.json asset
 * and saved to Realm. loadJsonFiles, once subscribed and completed, is what stores the DomainRoot,
 * so getDomainRoot throws until then. getDomainRoot and hasDomainRoot query Realm on the calling
 * thread, while both save methods run their writes on the io scheduler.
 */
package com.zensavo.dralalor.appconfig.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.appconfig.local.json.LocalConfigurationJsonDataSourceImpl
import com.zensavo.dralalor.appconfig.local.model.mapper.toDomainRoot
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm
import com.zensavo.dralalor.appconfig.local.model.shared.domain.DomainRoot
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.appconfig.local.realm.LocalConfigurationRealmDataSourceImpl
import com.zensavo.aspitefal.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.nio.charset.Charset
import timber.log.Timber

class LocalConfigurationRepositoryImpl(
    private val context: Context,
    private val jsonDataSource: LocalConfigurationJsonDataSourceImpl,
    private val realmDataSource: LocalConfigurationRealmDataSourceImpl
) : LocalConfigurationRepository {

    /**
     * This and the getters below use the stored LocalConfiguration field when present and fall
     * back to the resource value when the configuration or that field is null.
     */
    override fun getBrandName(): String =
        getLocalConfiguration()?.brand ?: context.getString(R.string.brand_name)

    /**
     * Only the first stored DomainRootRealm is mapped, and an empty store throws
     * IllegalAccessException.
     */
    override fun getDomainRoot() =
            realmDataSource.getRealm()
                    .where(DomainRootRealm::class.java)
                    .findFirst()?.toDomainRoot()
                    ?: throw IllegalAccessException("DomainRoot is null. Did you forget to call ConfigurationRepository.loadJsonFiles(context: Context, loadJsonCallback: LoadJsonCallback) ?")

    override fun hasDomainRoot(): Boolean {
        // Counting rows avoids mapping, so this check does not throw on an empty store.
        return realmDataSource.getRealm()
                .where(DomainRootRealm::class.java)
                .count() != 0L
    }

    override fun getEnvironmentKey(): String =
        getLocalConfiguration()?.environment ?: context.getString(R.string.environmentKey)

    override fun getDomainKey(): String =
        getLocalConfiguration()?.domain ?: context.getString(R.string.domainKey)

    override fun isCdnEnabled(): Boolean =
            getLocalConfiguration()?.isCdnEnabled ?: context.resources.getBoolean(R.bool.cdnEnabled)

    override fun getLocalConfiguration() = realmDataSource.getLocalConfiguration()

    override fun loadJsonFiles(context: Context): Completable {
        // Stays empty if the asset cannot be opened, leaving jsonDataSource.domainRoot unchanged.
        var jsonString = ""
        try {
            jsonString = context.assets.open("domains.json").use { stream ->
                val size = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                String(buffer, Charset.forName("UTF-8"))
            }
        } catch (ioException: IOException) {
            // The IO failure is only logged, and the method carries on with whatever domainRoot
            // jsonDataSource already holds.
            Timber.d("Unable to open given asset filename", ioException)
        }
        if (jsonString.isNotEmpty()) {
            // The parsed result replaces the one held by jsonDataSource, so later calls reuse it.
            jsonDataSource.domainRoot =
                    Gson().fromJson(jsonString, object : TypeToken<DomainRootRealm>() {})
        }
        // Single.just evaluates its argument immediately, so the mapping to DomainRoot happens at
        // call time, but the Realm save happens only when the returned Completable is subscribed.
        return Single.just(jsonDataSource.domainRoot.toDomainRoot()).flatMapCompletable(::saveDomainRoot)
    }

    /**
     * The Realm write is deferred until subscription and runs on Schedulers.io().
     */
    override fun saveLocalConfiguration(localConfiguration: LocalConfiguration) = Completable
            .fromAction { realmDataSource.saveLocalConfiguration(localConfiguration) }
            .subscribeOn(Schedulers.io())

    /**
     * Private method saving locally the given [DomainRoot]
     *
     * @param domainRoot
     * @return a Completable
     */
    private fun saveDomainRoot(domainRoot: DomainRoot): Completable =
            Completable.fromAction { realmDataSource.saveDomainRoot(domainRoot) }
                    .subscribeOn(Schedulers.io())
}
