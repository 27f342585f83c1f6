package com.zensavo.dralalor.recognizedobjectsdetail

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zensavo.architecture.mvi.view.activity.AbsMviActivity
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.ButtonSelectionState
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailEvent
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailState
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailUserIntent
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.aspitefal.R

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the recognized objects screen, opened from the home screen and the settings list: the
 * robot's object types, each one picked or not, and a button that picks or unpicks them all. The
 * view model gets the activity's lifecycle events (Resume reads the stored choices).
 */
class RecognizedObjectsDetailActivity :
    AbsMviActivity<RecognizedObjectsDetailUserIntent, RecognizedObjectsDetailState, RecognizedObjectsDetailEvent>() {

    override val viewModel: RecognizedObjectsDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ProvideAppTheme(false) {
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                RecognizedObjectsDetailScreen(
                    modifier = Modifier,
                    robotName = state.robotName,
                    recognizedObjectTypes = state.recognizedObjects,
                    buttonSelectionTextResId = when (state.buttonSelectionState) {
                        ButtonSelectionState.SELECT_ALL -> R.string.recognized_objects_detail_select_all_button
                        ButtonSelectionState.UNSELECT_ALL -> R.string.recognized_objects_detail_unselect_all_button
                    },
                    onClickOnSelectionButton = {
                        viewModel.onUserIntent(RecognizedObjectsDetailUserIntent.ClickOnSelectionButton(state.buttonSelectionState))
                    },
                    onClickOnObject = { item ->
                        viewModel.onUserIntent(RecognizedObjectsDetailUserIntent.ClickOnRecognizedObject(item))
                    },
                )
            }
        }
    }

    /**
     * Empty because the Compose content reads the state flow directly.
     */
    override fun render(state: RecognizedObjectsDetailState) {}

    /**
     * The contract has no event.
     */
    override fun handleEvent(event: RecognizedObjectsDetailEvent) {}
}
