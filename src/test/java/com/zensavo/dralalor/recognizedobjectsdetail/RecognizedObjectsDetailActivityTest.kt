package com.zensavo.dralalor.recognizedobjectsdetail

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepositoryImpl
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSourceImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCaseImpl
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecognizedObjectsDetailActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts() = all().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun ViewRootForTest.button(text: String) =
        semanticsOwner.unmergedRootSemanticsNode.all().filter { it.config.contains(SemanticsActions.OnClick) && text in it.texts() }

    /** The activity shows the robot's objects, all ticked; its button unticks them all and then offers to tick them again. */
    @Test
    fun theButtonUnticksEveryObject() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val repository = RecognizedObjectPreferencesRepositoryImpl(LocalRecognizedObjectPreferencesDataSourceImpl())
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            viewModel {
                RecognizedObjectsDetailViewModel(
                    ObserveRecognizedObjectPreferencesUseCaseImpl(repository),
                    SaveRecognizedObjectPreferenceUseCaseImpl(repository),
                    "Robbie",
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                )
            }
        }))

        val activity = Robolectric.buildActivity(RecognizedObjectsDetailActivity::class.java).setup().get()
        idleUntil { activity.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty().contains("Objects Robbie recognizes") }
        val root = activity.window.decorView.composeRoot()!!
        assertEquals(true, "Objects Robbie recognizes" in root.semanticsOwner.unmergedRootSemanticsNode.texts())

        root.button("Unselect all").single().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { root.button("Select all").size == 1 && repository.preferencesRelay.value!!.none { it.isSelected } }

        assertEquals(1, root.button("Select all").size)
        assertEquals(listOf(false), repository.preferencesRelay.value!!.map { it.isSelected }.distinct())
    }
}
