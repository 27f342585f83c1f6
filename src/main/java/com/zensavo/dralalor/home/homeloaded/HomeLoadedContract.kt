/*
 * MVI contract for the loaded home screen. The state chooses a top view showing either the robot
 * image or the map, and holds two visibility flags. Events and user intents declare no cases.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface HomeLoadedContract {

	data class HomeLoadedState(
		val homeLoadedTopViewState: HomeLoadedTopViewState,
		val isGoToCustomizeMapVisible: Boolean,
		val isStationControlVisible: Boolean,
	) : MviState

	sealed class HomeLoadedTopViewState {

		data object WithRobotImage : HomeLoadedTopViewState()

		data object WithMap : HomeLoadedTopViewState()
	}

	sealed class HomeLoadedEvent : MviEvent
	sealed class HomeLoadedUserIntent : MviUserIntent
}
