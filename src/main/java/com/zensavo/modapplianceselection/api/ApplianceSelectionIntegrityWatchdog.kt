package com.zensavo.modapplianceselection.api

import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.api.utils.RxResourceLock
import com.zensavo.modcore.extension.rx.composeWith

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Keeps the local selection consistent with the remote and available appliance streams by reacting
 * to every change after a short debounce.
 */
class ApplianceSelectionIntegrityWatchdog(
    val applianceSelectionApi: ApplianceSelectionApi,
    val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper,
    val applianceApiLock: RxResourceLock,
    gateway: ApplianceSelectionGateway
) : KoinComponent {

    init {
        val remote = gateway.observeSelectedAppliances()
        val local = gateway.observeKitchenwareKeys()
        val available = gateway.observeAvailableAppliances()

        // A 10 ms debounce merges bursts of emissions from the three sources into one check.
        val WATCHDOG_DEBOUNCING_MS = 10L

        // Shared stream feeding both pipelines below; connected once both are built
        val selectionObservable =
            Observable.combineLatest(
                remote,
                local,
                available,
                RxLambdaAdapter(androidx.compose.material3.internal.a(3), 2)
            )
                .distinctUntilChanged()
                .debounce(WATCHDOG_DEBOUNCING_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap(MappingFunction<Any?, ObservableSource<Any?>>(18, WatchdogPipelineFunction(this, 6)))
                .replay()
        // Applies the difference between remote and local selections; doOnTerminate runs whether
        // this stream completes or fails.
        val applyDifference = selectionObservable
            .filter(RxLambdaAdapter(WatchdogPipelineFunction(this, 0), 0))
            .doOnNext(RxConsumerAdapter(4, WatchdogPipelineFunction(this, 1)))
            .composeWith(WatchdogPipelineFunction(this, 2))
            .composeWith(WatchdogPipelineFunction(this, 3))
            .flatMap(MappingFunction<Any?, ObservableSource<Any?>>(20, WatchdogPipelineFunction(this, 4)))
            .doOnTerminate(WatchdogAction(this, 2))
        // Runs its own filter over the same shared emissions, independently of the difference
        // pipeline.
        val metadataCheck = selectionObservable
            .filter(RxLambdaAdapter(WatchdogPipelineFunction(this, 5), 1))
            .flatMap(MappingFunction<Any?, ObservableSource<Any?>>(21, ActionMapper(5)))
        // Subscribing before connect ensures the replayed stream has this subscriber from the
        // first emission; errors become Unit, so the watchdog stops without crashing.
        applyDifference.onErrorReturnItem(Unit).subscribe()
        // Starts the shared upstream once.
        selectionObservable.connect()
        // Subscribes after connect; replay still delivers any emissions it has already buffered.
        metadataCheck.onErrorReturnItem(Unit).subscribe()
    }

    /**
     * Resolves dependencies from the global Koin context instead of a scoped one.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    companion object {
        // Two metadata are the same when environment, market name and language all match; other
        // fields are ignored.
        @JvmStatic
        fun isSameMetadata(metadata: CacheMetadata, otherMetadata: CacheMetadata): Boolean =
            metadata.environment == otherMetadata.environment &&
                metadata.marketName == otherMetadata.marketName &&
                metadata.lang == otherMetadata.lang
    }
}
