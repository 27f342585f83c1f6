package com.zensavo.dralalor.robotconfig

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.MaintenanceS40
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RobotConfigMaintenanceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robotconfig-test", Context.MODE_PRIVATE)
    }

    private fun appliance(vararg classifications: RobotClassification) = AspiIotAppliance(
        "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, classifications.toList()
    )

    @Test
    fun applianceClassificationsGiveTheModelsMaintenanceMenusAndPages() {
        val maintenance = appliance(
            RobotClassification.AC_ROBOT_SHAPE_S40, RobotClassification.AC_MAINTENANCE_MAIN_BRUSH, RobotClassification.AC_MAINTENANCE_FILTER
        ).robotConfig.maintenance

        assertTrue(maintenance is MaintenanceS40)
        assertEquals(listOf(MaintenanceType.FILTERS, MaintenanceType.BRUSH), maintenance.availableMaintenanceTypes)
        val menus = maintenance.contentByType().keys.map { it.type }
        assertEquals(listOf(MaintenanceType.BRUSH, MaintenanceType.SIDE_BRUSH, MaintenanceType.FILTERS), menus.take(3))

        val firstPage = maintenance.workflowContentFor(MaintenanceType.BRUSH).pageList.first()
        assertEquals("Unlock and take out brush cover", context.getString(firstPage.text))
        assertNotNull(context.getDrawable(firstPage.image))
        assertEquals(true to true, firstPage.isCleaningStep to firstPage.isReplacementStep)
    }

    @Test
    fun pagesWrittenWithAnotherVersionsNamesMeanTheSameAsPositionalOnes() {
        // The S80 writes its brush steps positionally, the S130 (same brush) with another version's names.
        fun brushSteps(shape: RobotClassification) = appliance(shape).robotConfig.maintenance
            .workflowContentFor(MaintenanceType.BRUSH).pageList.map { Triple(it.text, it.isCleaningStep, it.isReplacementStep) }

        assertEquals(brushSteps(RobotClassification.AC_ROBOT_SHAPE_S80), brushSteps(RobotClassification.AC_ROBOT_SHAPE_S130))

        // The S85 wrote its menus as a property, the S85+ adds its dust bag through the function: both forms give the whole map.
        val s85Plus = appliance(RobotClassification.AC_ROBOT_SHAPE_S85_PLUS).robotConfig.maintenance
        assertEquals(s85Plus.contentByType(), s85Plus.contentByType)
        assertTrue(s85Plus.contentByType.keys.any { it.type == MaintenanceType.DUST_BAG })
    }

    @Test
    fun eachPageOfAnSfcsBrushSlideshowHasAnImage() {
        // Some of its pages give their image as a number (pinned in res/values/public.xml).
        val pages = appliance(RobotClassification.AC_ROBOT_SHAPE_SFC).robotConfig.maintenance
            .workflowContentFor(MaintenanceType.BRUSH).pageList
        assertEquals(9, pages.size)
        pages.forEach { assertNotNull(context.getDrawable(it.image)) }
    }
}
