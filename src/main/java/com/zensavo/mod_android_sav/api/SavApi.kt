package com.zensavo.mod_android_sav.api

import android.annotation.SuppressLint
import android.content.Context
import com.zensavo.mod_android_sav.api.beans.SavDataRoot
import com.zensavo.mod_android_sav.api.beans.SavObjects
import com.zensavo.modcore.AbsGSCoreApi
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.callback.GSQueryCallback
import com.zensavo.modcore.callback.GSSyncCallback
import com.zensavo.modcore.filter.AbsGSFilter
import com.zensavo.modcore.service.core.domain.GSDomainService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * The after-sales module: its configuration, set by the app at start, its Realm and its sync of
 * the after-sales contents from the backend.
 */
@SuppressLint("StaticFieldLeak")
object SavApi : AbsGSCoreApi<AbsGSFilter<AbsGSFilter<*>>, SavObjects>(), KoinComponent {

    lateinit var context: Context
    lateinit var config: GSModuleConfig
    var moduleName: String? = null

    val name: String?
        get() = moduleName

    override val moduleConfig: GSModuleConfig
        get() = config

    override val realmModule = SavRealmModule()

    private val service: RetrofitSavInterface by lazy {
        initRetrofit()
        retrofitService as RetrofitSavInterface
    }

    @JvmStatic
    fun getInstance(): SavApi = this

    /**
     * Reads the stored after-sales contents.
     */
    fun getSav(callback: GSQueryCallback<SavObjects>) {
        callback.onResults(realm.where(SavObjects::class.java).findAll())
    }

    /**
     * Syncs the after-sales contents, telling [callback] when it starts and ends.
     */
    fun addSyncCallback(callback: GSSyncCallback) = sync(callback)

    /**
     * Fetches the after-sales contents of the configured language, market and domains and stores
     * them; the ones the answer lists as deleted are removed. A failed sync keeps the stored ones.
     */
    fun sync(callback: GSSyncCallback) {
        callback.onSyncStarted()
        val domains = get<GSDomainService>().getDomains().joinToString { it.id }
        service
            .syncContents("v3", 0L, config.apiSecret, config.environment, domains)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ root ->
                store(root)
                callback.onSyncFinished()
            }, { error ->
                Timber.e(error, "SavApi # sync failed")
                callback.onSyncFinished()
            })
    }

    private fun store(root: SavDataRoot) {
        realm.executeTransaction { transaction ->
            // SavObjects has no primary key, so insertOrUpdate only adds: the stored copies of the
            // synced contents go first, as the deleted ones do below.
            root.objects?.mapNotNull { it.id }?.forEach { id -> transaction.where(SavObjects::class.java).equalTo("id", id).findAll().deleteAllFromRealm() }
            root.objects?.let { transaction.insertOrUpdate(it) }
            root.deleted?.mapNotNull { it.`val` }?.forEach { id ->
                transaction.where(SavObjects::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
            }
        }
    }
}
