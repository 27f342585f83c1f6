package com.zensavo.dralalor.chuck

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.dralalor.chuck.data.ChuckLocalDataSourceImpl
import com.zensavo.dralalor.chuck.data.ChuckRepositoryImpl
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCaseImpl
import com.zensavo.dralalor.chuck.usecase.UpdateChuckEnablingUseCaseImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChuckEnablingTest {

    @Test
    fun chuckerStartsDisabledAndKeepsTheStoredChoice() {
        // Hawk is static: start from a new, empty store
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val repository = ChuckRepositoryImpl(ChuckLocalDataSourceImpl())
        val isEnabled = IsChuckEnabledUseCaseImpl(repository)
        val update = UpdateChuckEnablingUseCaseImpl(repository)

        assertFalse(isEnabled())
        update.setEnabled(true)
        assertTrue(IsChuckEnabledUseCaseImpl(ChuckRepositoryImpl(ChuckLocalDataSourceImpl()))())
        update.setEnabled(false)
        assertFalse(isEnabled())
    }
}
