/*
 * Keeps the cached appliance catalogue in line with the settings it was read for. At construction
 * it combines three gateway string streams into a CacheMetadata and drops repeats and short
 * bursts. It then compares the result with the metadata saved in ApplianceSelectionPrefHelper. On
 * a difference, or when nothing is saved yet, it clears the catalogue through the API inside
 * applianceApiLock.withLock. Only after that does it save the new metadata, so a failed clear
 * never records settings the cache was not cleared for.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.api.utils.RxResourceLock

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

internal class ApplianceSelectionIntegrityWatchdog(
    val applianceSelectionApi: ApplianceSelectionApi,
    val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper,
    private val applianceApiLock: RxResourceLock,
    gateway: ApplianceSelectionGateway
) : KoinComponent {

    /**
     * The pipeline is built and subscribed in the constructor, so watching starts as soon as the
     * instance exists. concatMap handles one change at a time, so a second clear never overlaps
     * the first.
     */
    init {
        // Values map by position: remote gives marketName, local gives lang and available gives
        // environment. combineLatest emits nothing until all three streams have emitted at least
        // once.
        val remote = gateway.observeSelectedAppliances()
        val local = gateway.observeKitchenwareKeys()
        val available = gateway.observeAvailableAppliances()

        // This is the debounce window. For example, if market and language change 3 ms apart, only
        // the combination after the second change reaches the comparison, so the catalogue is
        // cleared once.
        val WATCHDOG_DEBOUNCING_MS = 10L

        // Market, language and environment the catalogue is now read for
        val selectionObservable =
            Observable.combineLatest(
                remote,
                local,
                available,
                Function3 { market: String, lang: String, environment: String ->
                    CacheMetadata(lang = lang, marketName = market, environment = environment)
                }
            )
                .distinctUntilChanged()
                .debounce(WATCHDOG_DEBOUNCING_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
        // Clears the cached catalogue when it was read for other settings than the current ones,
        // then remembers the current ones.
        val applyDifference = selectionObservable
            .filter { metadata ->
                applianceSelectionPrefHelper.getCacheMetadata()?.let { !isSameMetadata(metadata, it) } ?: true
            }
            .concatMap { metadata ->
                applianceApiLock.withLock(applianceSelectionApi.clearAppliances())
                    .andThen(Observable.fromCallable { applianceSelectionPrefHelper.saveCacheMetadata(metadata) })
            }
        // Errors become Unit, so the watchdog stops without crashing.
        applyDifference.onErrorReturnItem(Unit).subscribe()
    }

    /**
     * Koin lookups through this component resolve against the global context, so Koin must be
     * started before any such lookup.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    companion object {
        // Compares the three fields directly instead of using CacheMetadata equality. For example,
        // equal market and environment with a different lang returns false, and the filter then
        // lets that metadata through to trigger a clear.
        @JvmStatic
        fun isSameMetadata(metadata: CacheMetadata, otherMetadata: CacheMetadata): Boolean =
            metadata.environment == otherMetadata.environment &&
                metadata.marketName == otherMetadata.marketName &&
                metadata.lang == otherMetadata.lang
    }
}
