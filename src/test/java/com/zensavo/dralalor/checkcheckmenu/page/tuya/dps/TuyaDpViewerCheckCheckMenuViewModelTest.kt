package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpSchemaFlow
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSource
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TuyaDpViewerCheckCheckMenuViewModelTest {

    private val dataSource = object : TuyaDpsDataSource {
        override suspend fun sendDpsCommands(dps: Map<String, Any?>) {}
        override fun observeTuyaDpsSchema() = TuyaDpSchemaFlow(emptyFlow(), emptyList())
    }

    /** Intents reach the view model's typed actionsForUserIntent through the base's onUserIntent. */
    @Test
    fun rawDpClickOpensTheDialogAndDismissHidesIt() {
        val viewModel = TuyaDpViewerCheckCheckMenuViewModel(dataSource)

        viewModel.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DpWithRawClicked("Power", "1", "0a"))
        assertEquals(DialogState.Visible(title = "Power", dpId = "1", dpRawValue = "0a"), viewModel.stateFlow.value.dialogState)

        viewModel.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DialogDismissed)
        assertEquals(DialogState.Hidden, viewModel.stateFlow.value.dialogState)
    }
}
