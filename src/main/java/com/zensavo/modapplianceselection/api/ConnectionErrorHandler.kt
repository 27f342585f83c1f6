/*
 * A function whose kind number picks one step of the watchdog's reactive chain: comparing two
 * cache metadata snapshots, pushing true to the resource lock, reloading appliances or
 * kitchenware, running a task for new metadata, or building a single from WatchdogCallable mapped
 * with MetadataMapper.
 */
package com.zensavo.modapplianceselection.api

import adapters.RxFunctionAdapter
import app.actions2.TaskCallable
import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap

/**
 * Steps of the [ApplianceSelectionIntegrityWatchdog] chain; [kind] selects which one runs.
 */
class ConnectionErrorHandler(val watchdog: ApplianceSelectionIntegrityWatchdog, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Kinds 0, 4 and 5 expect a pair of CacheMetadata, any unlisted kind expects a single
        // CacheMetadata, and kinds 1 to 3 ignore the input; a wrong input type throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val (current, previous) = input as Pair<CacheMetadata, CacheMetadata>
                // This is the exact negation of kind 5, so the two act as complementary filters on
                // the same pairs.
                watchdog.matches(current, previous).not()
            }
            1 -> {
                watchdog.resourceLock.lockSubject.onNext(true)
                Unit
            }
            2 -> watchdog.repository.reloadAppliances()
            3 -> watchdog.repository.reloadKitchenware()
            4 -> {
                val (metadata, _) = input as Pair<CacheMetadata, CacheMetadata>
                val completable: Completable = CompletableFromCallable(TaskCallable(4, watchdog, metadata))
                // The Completable emits no item, so one Unit is appended to give downstream a
                // value once the task completes.
                completable.andThen(Observable.just(Unit))
            }
            5 -> {
                val (current, previous) = input as Pair<CacheMetadata, CacheMetadata>
                watchdog.matches(current, previous)
            }
            else -> {
                val newSettings = input as CacheMetadata
                val callable = SingleFromCallable(WatchdogCallable(watchdog))
                SingleMap(callable, RxFunctionAdapter(19, MetadataMapper(newSettings, 2))).s()
            }
        }
    }
}
