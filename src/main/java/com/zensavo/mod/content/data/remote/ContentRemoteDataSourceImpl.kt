/*
 * Fetches content objects from the remote content service and converts them with ModelUtil. The
 * Retrofit interface is rebuilt from the gateway's environment and network state. Each request
 * combines it with locale (and, for syncs, enabled modules), uses only the first combined
 * emission, and returns null instead of throwing when a request fails.
 */
package com.zensavo.mod.content.data.remote

import com.google.gson.Gson
import com.zensavo.mod.content.api.RetrofitContentInterface
import com.zensavo.mod.content.api.gateway.ContentGateway
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.data.remote.bean.DataRoot
import com.zensavo.mod.content.data.remote.bean.content.DcpContentObjects
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqObjects
import com.zensavo.mod.content.util.ModelUtil
import io.reactivex.schedulers.Schedulers
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class ContentRemoteDataSourceImpl(val gateway: ContentGateway) : ContentRemoteDataSource {


    /**
     * A new Retrofit client is built each time either the environment URL or the HTTP client
     * changes. combine waits until both sources have emitted once, and calls run on the RxJava IO
     * scheduler.
     */
    @ExperimentalCoroutinesApi
    val retrofitInterface = combine(gateway.sebEnvState.asFlow(), gateway.networkState.asFlow(),
        {
                sebEnv: SebEnvPacket, network: NetworkPacket ->
            Retrofit.Builder()
                .baseUrl(sebEnv.envUrl)
                .client(network.httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(RetrofitContentInterface::class.java)
        }
    )

    /**
     * Matches when any FAQ type string contains the given string, so a substring of an FAQ type
     * also counts as FAQ.
     */
    private fun isContentTypeReferenceObject(type: String) = ContentType.FAQ.types().any { it.contains(type) }

    override suspend fun syncContents(
        types: List<ContentType>,
    ): List<ContentObject>? {
        // Bundles the combined inputs so that mapLatest can destructure them in one step.
        data class SyncParams(
            val retrofitInterface: RetrofitContentInterface,
            val lang: String,
            val market: String,
            val domains: Set<String>)

        val typesString = types.flatMap { it.types() }
        // first() suspends until the interface, locale and modules have each emitted. Later
        // changes do not trigger another sync.
        return combine(
            retrofitInterface,
            gateway.localeState.asFlow(),
            gateway.enabledModules.asFlow()) { retrofitInterface, locale, domains ->
            SyncParams(retrofitInterface, locale.lang, locale.market, domains.map { it.toString() }.toSet())
        }.mapLatest { (retrofitInterface, lang, market, domains) ->
                try {
                    val contentObjects = arrayListOf<ContentObject>()
                    // One or more FAQ-matching types cause a single FAQ request. All other types
                    // go to the content request.
                    val isSyncFaqsOperation = typesString.any { isContentTypeReferenceObject(it) }
                    val contentTypes = typesString.filterNot { isContentTypeReferenceObject(it) }

                    var contentResponse: DataRoot<DcpContentObjects>? = null
                    var contentTypeReferenceObjectResponse: DataRoot<DcpFaqObjects>? = null

                    if (isSyncFaqsOperation) {
                        // FAQ results are added before regular content, so they come first in the
                        // returned list.
                        contentTypeReferenceObjectResponse = retrofitInterface.getFaqs(
                            lang,
                            market,
                            null,
                            0,
                            1000
                        ).await()
                    }
                    contentTypeReferenceObjectResponse?.apply {
                        contentObjects.addAll(ModelUtil.convertObjectsToContent(this.objects))
                    }
                    // Skips the content call when only FAQ types were requested. Domains are
                    // joined with joinToString's default ", " separator.
                    if (contentTypes.isNotEmpty()) {
                        contentResponse = retrofitInterface.getContents(
                            lang,
                            market,
                            contentTypes,
                            null,
                            domains.joinToString()
                        ).await()
                    }

                    contentResponse?.apply {
                        contentObjects.addAll(ModelUtil.convertObjectsToContent(this.objects))
                    }

                    // Either response may be absent, so the list can be empty but not null on
                    // success.
                    return@mapLatest contentObjects
                } catch (throwable: Throwable) {
                    // A failure in either request discards any partial results, logs at debug
                    // level and falls through to return null.
                    Timber.d(
                        "ContentRemoteDataSource # Error while syncing contents " +
                            "with types: $typesString, type: null", throwable
                    )
                }
                return@mapLatest null
        }.first()
    }

    /**
     * Uses the first available interface and locale. Any exception from the request or the
     * conversion becomes a null result.
     */
    override suspend fun getContentByStepByStepCode(id: String,type: String): ContentObject? {
        return combine(retrofitInterface, gateway.localeState.asFlow()) {
                retrofitInterface, locale ->
            Triple(retrofitInterface, locale.lang, locale.market)
        }.mapLatest {
                (retrofitInterface, lang, market) ->
            kotlin.runCatching {
                val contentResponse = retrofitInterface.getStepByStepContents(
                    id, type, market, lang
                ).await()
                // The single response is wrapped in a list to reuse the list converter. Only its
                // first converted object is kept.
                return@mapLatest ModelUtil.convertObjectsToContent(listOf(contentResponse)).firstOrNull()
            }.getOrNull()
        }.first()
    }
}
