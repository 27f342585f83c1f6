package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp

import com.google.gson.Gson
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuState.RemoteConfDCPCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCaseImpl
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfDCPCheckCheckMenuViewModelTest {

    /** The page lists the stored configuration's market settings on Start, one row a setting. */
    @Test
    fun startListsTheMarketSettings() {
        val stored = Gson().fromJson(
            """{"bestMatchMarket":{"specificFields":{"brandAccessoriesUrl":"https://shop.example","isAlexaEnabled":true}}}""",
            Configuration::class.java)
        val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, _ ->
            if (method.name == "getConfiguration") stored else null
        } as AppConfigurationApi
        val viewModel = RemoteConfDCPCheckCheckMenuViewModel(GetCheckCheckMenuRemoteConfDCPUseCaseImpl(configuration))

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)

        val rows = viewModel.stateFlow.value.items
        assertTrue(rows.toString(), rows.containsAll(listOf(
            RemoteConfDCPCheckCheckMenuItem("brandAccessoriesUrl", "https://shop.example"),
            RemoteConfDCPCheckCheckMenuItem("isVoiceAlexaEnabled", "true"))))
    }
}
