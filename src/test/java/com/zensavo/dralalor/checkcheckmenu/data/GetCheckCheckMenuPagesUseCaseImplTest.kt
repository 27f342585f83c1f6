package com.zensavo.dralalor.checkcheckmenu.data

import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCheckCheckMenuPagesUseCaseImplTest {

    private fun titles(model: StubRobotModel) = GetCheckCheckMenuPagesUseCaseImpl(model.stubRobotConfigImpl)().map { it.title }

    /** Only a Tuya robot adds its two pages, between App Info and Modules version; with no robot the common pages stay. */
    @Test
    fun tuyaPagesComeOnlyWithATuyaRobot() {
        val common = listOf("Actions", "Robot", "App Info", "Modules version", "Remote Conf DCP", "Analytics", "User")
        assertEquals(common, titles(StubRobotModel.UNDEFINED))
        assertEquals(common, titles(StubRobotModel.STUB_BRANEREX_S70))
        assertEquals(
            listOf("Actions", "Robot", "App Info", "Tuya DPS", "Tuya Robot Test", "Modules version", "Remote Conf DCP", "Analytics", "User"),
            titles(StubRobotModel.STUB_TUYA_S220)
        )
    }
}
