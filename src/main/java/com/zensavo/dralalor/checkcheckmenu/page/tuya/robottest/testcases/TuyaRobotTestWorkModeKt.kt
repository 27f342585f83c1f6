package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability

/**
 * The capability that asks the robot for this work mode: the inverse of the robot status's
 * reading of its work mode. An unknown mode has none.
 */
internal fun LocalWorkMode.toDralaLorCapability(): DralaLorCapability.WorkMode = when (this) {
    LocalWorkMode.ONLY_SWEEP -> DralaLorCapability.WorkMode.SweepOnly
    LocalWorkMode.ONLY_MOP -> DralaLorCapability.WorkMode.MopOnly
    LocalWorkMode.SWEEP_AND_MOP -> DralaLorCapability.WorkMode.SweepAndMop
    LocalWorkMode.SWEEP_THEN_MOP -> DralaLorCapability.WorkMode.SweepThenMop
    LocalWorkMode.UNKNOWN -> throw IllegalArgumentException("No work mode capability for $this")
}
