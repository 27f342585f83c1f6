package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpSchemaFlow
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.extension.startKoinIfNeeded
import com.zensavo.modcore.service.core.HawkWrapper
import kotlinx.coroutines.flow.flowOf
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

@RunWith(RobolectricTestRunner::class)
class TuyaDpViewerCheckCheckMenuFragmentTest {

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

    /** The page lists the robot's data points; tapping a switch one sends its opposite value. */
    @Test
    fun aTappedSwitchDpIsSentFlipped() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        context.startKoinIfNeeded()
        val sent = mutableListOf<Map<String, Any?>>()
        val robot = object : TuyaDpsDataSource {
            override suspend fun sendDpsCommands(dps: Map<String, Any?>) { sent += dps }
            override fun observeTuyaDpsSchema() = TuyaDpSchemaFlow(
                flowOf(mapOf<String?, Any?>("1" to true)),
                listOf(TuyaDpSchema("1", "switch_go", TuyaDpMode.READ_WRITE, TuyaDpSchemaValues.BooleanType(true))),
            )
        }
        loadKoinModules(module {
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            viewModel { TuyaDpViewerCheckCheckMenuViewModel(robot) }
        })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TuyaDpViewerCheckCheckMenuFragment()).commitNow()
        idleUntil { activity.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all()
            ?.any { it.config.contains(SemanticsActions.OnClick) && "switch_go" in it.texts() } == true }
        val root = activity.window.decorView.composeRoot()!!
        val row = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .single { it.config.contains(SemanticsActions.OnClick) && "switch_go" in it.texts() }

        row.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { sent.isNotEmpty() }

        assertEquals(listOf(mapOf<String, Any?>("1" to false)), sent)
    }
}
