package com.zensavo.dralalor.recognizedobjectsdetail

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.ButtonSelectionState
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailUserIntent
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepositoryImpl
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSourceImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecognizedObjectsDetailViewModelTest {

    /** Unticking one object makes the button offer "select all"; using it ticks every small object again. */
    @Test
    fun objectClicksAndTheSelectionButtonUpdateTheList() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val repository = RecognizedObjectPreferencesRepositoryImpl(LocalRecognizedObjectPreferencesDataSourceImpl())
        val sentButtons = mutableListOf<String>()
        val viewModel = RecognizedObjectsDetailViewModel(
            ObserveRecognizedObjectPreferencesUseCaseImpl(repository),
            SaveRecognizedObjectPreferenceUseCaseImpl(repository),
            "Robbie",
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) { sentButtons.add(paramAction) }
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            }
        )
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        assertEquals(ButtonSelectionState.UNSELECT_ALL, viewModel.stateFlow.value.buttonSelectionState)

        val shoes = viewModel.stateFlow.value.recognizedObjects.single { it.type == RecognizedObjectType.SHOES }
        viewModel.onUserIntent(RecognizedObjectsDetailUserIntent.ClickOnRecognizedObject(shoes))
        assertFalse(viewModel.stateFlow.value.recognizedObjects.single { it.type == RecognizedObjectType.SHOES }.isSelected)
        assertEquals(ButtonSelectionState.SELECT_ALL, viewModel.stateFlow.value.buttonSelectionState)

        viewModel.onUserIntent(RecognizedObjectsDetailUserIntent.ClickOnSelectionButton(ButtonSelectionState.SELECT_ALL))
        assertEquals(ButtonSelectionState.UNSELECT_ALL, viewModel.stateFlow.value.buttonSelectionState)
        assertEquals(listOf("select_all_recognized_objects"), sentButtons)
    }
}
