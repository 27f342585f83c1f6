package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Actions provided for the robot test screen.
 * They pass intents to the provided view model.
 */
internal class TuyaRobotTestScreenActions(val viewModel: TuyaRobotTestCheckCheckMenuViewModel) : TuyaRobotTestCheckCheckMenuActions
