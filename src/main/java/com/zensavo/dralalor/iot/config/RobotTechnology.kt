/*
 * Platform a robot runs on. RobotConfigImpl defaults to SEB until a classification overrides it.
 */
package com.zensavo.dralalor.iot.config

enum class RobotTechnology {
    BRANEREX, SEB, TUYA
}
