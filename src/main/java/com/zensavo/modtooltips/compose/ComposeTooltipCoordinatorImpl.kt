package com.zensavo.modtooltips.compose

import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.compose.model.TooltipIdWithType
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Implementation of [ComposeTooltipCoordinator] used to coordinate the display of tooltips
 */
internal class ComposeTooltipCoordinatorImpl(
    internal val setShownTooltipsUseCase: SetShownTooltipsUseCase,
    internal val getShownTooltipsUseCase: GetShownTooltipsUseCase,
    dispatcherProvider: DispatcherProvider
) : ComposeTooltipCoordinator {

    // region fields
    /**
     * The state of a registered tooltip.
     */
    data class TooltipIdWithTypeState(
        val tooltipId: String,
        val type: HelpMeToUseType,
        val order: Int,
        val isEnabled: Boolean
    )

    internal var started = false
    private val scope = CoroutineScope(dispatcherProvider.defaultDispatcher)
    internal val mutex = Mutex()

    internal val currentIndex = MutableStateFlow(0)
    internal val pendingTooltips = arrayListOf<TooltipIdWithTypeState>()
    internal val tooltipsState = MutableStateFlow<List<TooltipIdWithTypeState>>(emptyList())
    private val tooltipsFlow = tooltipsState.map { tooltipList ->
        // Filters the disabled tooltips and sorts the list
        tooltipList.filter { it.isEnabled }.sortedBy { it.order }
    }
    // endregion fields

    // region lifecycle
    override fun start() {
        scope.launch {
            // The mutex serialises every access to pendingTooltips and started.
            mutex.withLock {
                started = true
                emitAndResetCurrentIndex(tooltipsState, removeDisabledAndShownTooltips(pendingTooltips))
            }
        }
    }
    // endregion lifecycle

    // region ComposeTooltipCoordinator
    fun onClose() {
        scope.launch {
            mutex.withLock {
                // An empty list hides every tooltip and the overlay.
                emitAndResetCurrentIndex(tooltipsState, emptyList())
            }
        }
    }

    fun onTooltipUnavailable(tooltipId: String, helpMeToUseType: HelpMeToUseType) {
        scope.launch {
            mutex.withLock {
                pendingTooltips.forEachIndexed { index, state ->
                    if (state.tooltipId == tooltipId && state.type == helpMeToUseType) {
                        // Only pending entries are disabled. A sequence already emitted keeps this
                        // tooltip until start or forceShowTooltipIds emits a new list.
                        pendingTooltips[index] = state.copy(isEnabled = false)
                    }
                }
            }
        }
    }

    fun onNext() {
        scope.launch {
            // The index has no upper bound. Going past the last tooltip ends the sequence.
            currentIndex.update { it + 1 }
        }
    }

    /**
     * True only when this tooltip is at the current index and that index is inside the enabled
     * list. Once onNext moves past the last entry, every tooltip reports false.
     */
    fun getState(tooltipAnchorId: String, helpMeToUseType: HelpMeToUseType): Flow<Boolean> = combine(
        isTooltipVisible(tooltipAnchorId, helpMeToUseType),
        tooltipsFlow,
        currentIndex
    ) { isVisible, tooltips, index -> isVisible && index in tooltips.indices }

    fun forceShowTooltipIds(tooltipsToShow: List<TooltipIdWithType>) {
        scope.launch {
            runCatching {
                mutex.withLock {
                    // Forced display does nothing until start has run.
                    if (!started) return@runCatching
                    pendingTooltips.filter { state ->
                        tooltipsToShow.any { it.tooltipId == state.tooltipId && it.type == state.type }
                    }.filter { state ->
                        state.isEnabled
                    }.sortedBy { state ->
                        state.order
                    }.also { tooltipsList ->
                        emitAndResetCurrentIndex(tooltipsState, tooltipsList)
                    }
                }
            }.onFailure {
                Timber.e("ComposeTooltipCoordinator # An error occurred while forcing the display of tooltips: $it")
            }
        }
    }

    /**
     * The overlay stays visible while the index points inside the list. For example, with 3
     * tooltips, index 3 (after three onNext calls) hides it.
     */
    fun isOverlayVisible(): Flow<Boolean> =
        combine(
            currentIndex,
            tooltipsFlow
        ) { index, tooltips -> index in tooltips.indices }

    fun onTooltipAvailable(tooltipId: String, helpMeToUseType: HelpMeToUseType, position: Int) {
        scope.launch {
            mutex.withLock {
                // Registering the same id and type again replaces the earlier entry. The tooltip
                // is then listed once, with the latest position, and enabled again.
                pendingTooltips.removeAll { it.tooltipId == tooltipId && it.type == helpMeToUseType }
                pendingTooltips.add(TooltipIdWithTypeState(tooltipId, helpMeToUseType, position, true))
            }
        }
    }

    /**
     * Emits whether the tooltip at the [currentIndex] of [tooltipsState] is the given one.
     */
    private fun isTooltipVisible(tooltipAnchorId: String, helpMeToUseType: HelpMeToUseType): Flow<Boolean> =
        combine(currentIndex, tooltipsState) { index, tooltips ->
            tooltips.getOrNull(index)?.let {
                // tooltipsState is indexed directly here. Its indices match tooltipsFlow because
                // every list emitted into it is already filtered to enabled entries and sorted by
                // order.
                it.tooltipId == tooltipAnchorId && it.type == helpMeToUseType
            } == true
        }

    /**
     * Updates the [state] with the given [tooltips].
     * Updates the [currentIndex] to start the tooltip sequence from the beginning.
     */
    internal suspend fun emitAndResetCurrentIndex(
        state: MutableStateFlow<List<TooltipIdWithTypeState>>,
        tooltips: List<TooltipIdWithTypeState>
    ) {
        tooltips.map { it.tooltipId }.toString()
        state.emit(tooltips)
        // Resetting to 0 restarts the sequence at the first tooltip of the new list.
        currentIndex.emit(0)
    }

    /**
     * Filters the given list of [tooltips] to remove disabled and shown tooltips.
     * Deeper explanation:
     * 1. It groups the tooltips of the list by type.
     * 2. For each tooltip type, it retrieves the shown tooltips through [getShownTooltips].
     * 3. It then filters out any tooltips that are either disabled or have already been shown.
     * 4. The resulting list of tooltips that should be displayed is then flattened and sorted by order.
     * 5. This sorted list is then returned as the result of the function.
     */
    internal suspend fun removeDisabledAndShownTooltips(tooltips: List<TooltipIdWithTypeState>): List<TooltipIdWithTypeState> {
        return tooltips
            .groupBy { it.type }
            .map { (types, stateList) ->
                val shownTooltip = getShownTooltipsUseCase.observeShownTooltips(types).first()

                stateList.filter {
                    it.isEnabled && !shownTooltip.contains(it.tooltipId)
                }
            }
            .flatten()
            .sortedBy { it.order }
    }
    // endregion ComposeTooltipCoordinator

    // region ComposeTooltipCoordinator (the interface's names for the steps above)
    /** Registers a tooltip at the first position of the sequence. */
    override fun showTooltip(helpMeToUseId: String, helpMeToUseType: HelpMeToUseType) =
        showTooltipAt(helpMeToUseId, helpMeToUseType, 0)

    /** Registers a tooltip; once the sequence has started, a tooltip not shown yet joins it. */
    override fun showTooltipAt(helpMeToUseId: String, helpMeToUseType: HelpMeToUseType, position: Int) {
        scope.launch { TooltipAvailableRegistration(this@ComposeTooltipCoordinatorImpl, helpMeToUseId, helpMeToUseType, position).registerTooltip() }
    }

    /** Dismissing the shown tooltip records it as shown and moves the sequence on. */
    override fun hideTooltip() {
        scope.launch { showNextTooltip() }
    }

    override fun observeTooltip(helpMeToUseId: String, helpMeToUseType: HelpMeToUseType): Flow<Boolean> =
        getState(helpMeToUseId, helpMeToUseType)

    /** Whether a tooltip of the sequence is shown, which the overlay follows. */
    override fun observeEvents(): Flow<Boolean> = isOverlayVisible()

    override fun updateTooltipList(tooltipPageList: List<*>) =
        forceShowTooltipIds(tooltipPageList.filterIsInstance<TooltipIdWithType>())

    /** Records every tooltip of the sequence as shown and ends it. */
    override fun resetTooltips() {
        scope.launch { closeTooltips() }
    }
    // endregion
}
