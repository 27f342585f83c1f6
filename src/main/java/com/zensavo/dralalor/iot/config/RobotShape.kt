/*
 * Robot body shapes. RobotConfigImpl defaults to S40 and sets one per shape classification.
 */
package com.zensavo.dralalor.iot.config

enum class RobotShape {
    S40,
    S45,
    S60,
    S70,
    S70_PLUS,
    S80,
    S85,
    S85_PLUS,
    S130,
    S140,
    S140_PLUS,
    S220,
    S220_PLUS,
    S280,
    S380_PLUS,
    S580,
    SFC
}
