package com.zensavo.dralalor.checkcheckmenu.page.modulesversion

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data.GetCheckCheckMenuModulesVersionUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ModulesVersionCheckCheckMenuViewModelTest {

    @Test
    fun startingThePageListsTheModulesWithTheirVersions() {
        val viewModel = ModulesVersionCheckCheckMenuViewModel(GetCheckCheckMenuModulesVersionUseCaseImpl())
        assertTrue(viewModel.stateFlow.value.items.isEmpty())

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        ShadowLooper.idleMainLooper()

        val items = viewModel.stateFlow.value.items
        // The app itself first; "10.0.0-RC2" has one dash only, so it stays whole
        assertEquals("DralaLor", items.first().moduleName)
        assertEquals("10.0.0-RC2", items.first().version)
        assertNull(items.first().commitsDifferenceDescription)
        // Technical modules are marked with a star
        assertTrue(items.any { it.moduleName == "Architecture*" && it.version == "15.0.0" })
        assertTrue(items.any { it.moduleName == "User" })
    }
}
