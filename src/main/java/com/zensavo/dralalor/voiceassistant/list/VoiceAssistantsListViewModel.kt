/*
 * Builds the voice-assistant list from the enabled assistant types and turns row clicks into
 * navigation events. Both initialState and reduce call buildVoiceAssistantItems, so the list
 * always comes from the use case at the moment it is built. A click whose productValue matches
 * ALEXA becomes GoToAlexaAccountLinking. actionToActionResult then checks the link status and
 * publishes either a settings event or a linking event as a side effect.
 */
package com.zensavo.dralalor.voiceassistant.list

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantItem
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListEvent
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListState
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract.VoiceAssistantsListUserIntent
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel.VoiceAssistantListAction
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel.VoiceAssistantListAction.GoToAlexaAccountLinking
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel.VoiceAssistantListActionResult
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel.VoiceAssistantListPartialState
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

import io.reactivex.Observable

/**
 * robotName is used only as the format argument of the ALEXA item subtitle.
 */
internal class VoiceAssistantsListViewModel(
	private val getEnabledVoiceAssistants: GetEnabledVoiceAssistantsUseCase,
	private val isAlexaLinked: IsAlexaLinkedUseCase,
	private val robotName: String
) : AbsMviViewModel<VoiceAssistantsListUserIntent, VoiceAssistantListAction, VoiceAssistantListActionResult,
	VoiceAssistantListPartialState, VoiceAssistantsListState, VoiceAssistantsListEvent>(
	false
) {
	override fun initialState(): VoiceAssistantsListState = VoiceAssistantsListState(buildVoiceAssistantItems())

	/**
	 * Ignores both the current state and the partial state and rebuilds the items from scratch; no
	 * partial state subclasses exist here.
	 */
	override fun reduce(currentState: VoiceAssistantsListState, partialState: VoiceAssistantListPartialState): VoiceAssistantsListState =
		VoiceAssistantsListState(buildVoiceAssistantItems())

	/**
	 * No results reach this, because the only action maps to an empty stream.
	 */
	override fun onActionResult(actionResult: VoiceAssistantListActionResult) {}

	override fun actionsForUserIntent(userIntent: VoiceAssistantsListUserIntent): List<VoiceAssistantListAction> =
		when (userIntent) {
			is VoiceAssistantsListUserIntent.ItemClicked ->
				when (VoiceAssistantProductType.values()
					.firstOrNull { it.value == userIntent.productValue } ?: VoiceAssistantProductType.UNKNOWN) {
					VoiceAssistantProductType.ALEXA -> listOf(GoToAlexaAccountLinking)
					else -> super.actionsForUserIntent(userIntent)
				}
		}

	override fun actionToActionResult(action: VoiceAssistantListAction): Observable<VoiceAssistantListActionResult> =
		when (action) {
			// A failing link check becomes false, so an error still navigates, to the linking
			// screen.
			GoToAlexaAccountLinking -> isAlexaLinked()
				.onErrorReturnItem(false)
				.doOnSuccess {
					publishEvent(
						if (it) {
							VoiceAssistantsListEvent.GoToAlexaSettingsEvent
						} else {
							VoiceAssistantsListEvent.GoToAlexaLinkingEvent
						}
					)
				}
				.toObservable()
				.flatMap(
					{
						// No action result is produced, navigation goes through the emitted event
						Observable.empty<VoiceAssistantListActionResult>()
					},
					Int.MAX_VALUE
				)
		}

	/**
	 * Walks the enabled types in the use case's order, and only ALEXA adds an item, with its value
	 * as id. An empty enabled list yields an empty list.
	 */
	fun buildVoiceAssistantItems() = ArrayList<VoiceAssistantItem>().apply {
		getEnabledVoiceAssistants().forEach {
			when (it) {
				VoiceAssistantProductType.ALEXA -> {
					add(VoiceAssistantItem(VoiceAssistantProductType.ALEXA.value,
						TextResource.fromResourceId(
							R.string.settings_voice_assistants_item_alexa_label_subtitle,
							listOf(robotName)
						)
					))
				}
				VoiceAssistantProductType.UNKNOWN -> {
					// Nothing to do
				}
			}
		}
	}

	/**
	 * The action carries no data because the target screen is chosen by the link check.
	 */
	internal sealed class VoiceAssistantListAction : MviAction {
		object GoToAlexaAccountLinking : VoiceAssistantListAction()
	}

	/**
	 * No subclasses are declared, so nothing here can produce a result or partial state.
	 */
	sealed class VoiceAssistantListActionResult : MviActionResult

	sealed class VoiceAssistantListPartialState : MviPartialState
}
