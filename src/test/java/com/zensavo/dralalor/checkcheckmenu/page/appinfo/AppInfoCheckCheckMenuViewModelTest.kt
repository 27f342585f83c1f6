package com.zensavo.dralalor.checkcheckmenu.page.appinfo

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppInfoCheckCheckMenuViewModelTest {

    /** A brand picked from the list is saved with the environment kept, its theme applied, the app reset, then restarted. */
    @Test
    fun aPickedBrandIsSavedThemedResetThenRestarts() {
        val saved = mutableListOf<LocalConfiguration>()
        val steps = mutableListOf<String>()
        val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, args ->
            when (method.name) {
                "getLocalConfiguration" -> LocalConfiguration("id-1", "fr", "Tefal", "PREPROD", true)
                "saveLocalConfiguration" -> Completable.fromAction { saved.add(args[0] as LocalConfiguration); steps.add("save") }
                else -> null
            }
        } as AppConfigurationApi
        val viewModel = AppInfoCheckCheckMenuViewModel(
            object : GetCheckCheckMenuAppInfoUseCase {
                override fun invoke() = Observable.just(emptyList<com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<GetCheckCheckMenuAppInfoUseCase.AppInfoType>>())
            },
            object : ResetApplicationUseCase {
                override fun resetApplication(cleanPlan: Boolean, cleanPlays: Boolean) = Completable.fromAction { steps.add("reset") }
            },
            configuration,
            object : UpdateCurrentAppThemeUseCase {
                override fun updateTheme(theme: SmartForceTheme) { steps.add("theme ${theme.id}") }
            }
        )
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onUserIntent(AppInfoCheckCheckMenuUserIntent.NewBrandSelected("Rowenta"))
        ShadowLooper.idleMainLooper()
        scope.cancel()

        assertEquals(listOf(LocalConfiguration("id-1", "fr", "Rowenta", "PREPROD", true)), saved)
        assertEquals(listOf("save", "theme ROWENTA", "reset"), steps)
        assertEquals(listOf<MviEvent>(AppInfoCheckCheckMenuEvent.RestartApp), events)
    }
}
