/*
 * Forwards a tap on a recognized object to the home view model. The tapped object travels inside a
 * RecognizedObjectClicked intent, so the view model can tell which object was selected.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.map.common.model.RecognizedObject

internal class RecognizedObjectClickedAction(
    private val receiver: HomeScreenActions
) :
    (RecognizedObject) -> Unit {

    override fun invoke(recognizedObject: RecognizedObject) {
        receiver.run {
            viewModel.onUserIntent(
                HomeContract.HomeUserIntent.RecognizedObjectClicked(
                    recognizedObject
                )
            )
        }
    }
}
