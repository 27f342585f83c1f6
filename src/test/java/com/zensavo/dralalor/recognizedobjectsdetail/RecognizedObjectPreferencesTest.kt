package com.zensavo.dralalor.recognizedobjectsdetail

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepositoryImpl
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSourceImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecognizedObjectPreferencesTest {

    @Test
    fun anUnselectedObjectTypeIsStoredAndPublishedUntilReset() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val repository = RecognizedObjectPreferencesRepositoryImpl(LocalRecognizedObjectPreferencesDataSourceImpl())
        val observed = ObserveRecognizedObjectPreferencesUseCaseImpl(repository).invoke().test()

        SaveRecognizedObjectPreferenceUseCaseImpl(repository).save(
            RecognizedObjectPreferenceItem(RecognizedObjectType.SOCKS, false))
        // A new repository reads the stored choice back
        val reloaded = RecognizedObjectPreferencesRepositoryImpl(LocalRecognizedObjectPreferencesDataSourceImpl())
        val socks = reloaded.preferencesRelay.value!!.single { it.type == RecognizedObjectType.SOCKS }
        assertFalse(socks.isSelected)
        assertTrue(reloaded.preferencesRelay.value!!.none { it.type == RecognizedObjectType.UNKNOWN })

        repository.reset()
        assertEquals(3, observed.valueCount())
        assertTrue(observed.values()[1].single { it.type == RecognizedObjectType.SOCKS }.isSelected.not())
        assertTrue(observed.values()[2].all { it.isSelected })
    }
}
