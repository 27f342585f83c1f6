/*
 * Robot model variants, each mapped to the suffix string it carries.
 */
package com.zensavo.dralalor.iot.config

enum class RobotAssetSuffix constructor(val suffix: String) {
    S40("_s40"),
    S45("_s45"),
    S60("_s60"),
    S80("_s80"),
    S130("_s130"),
    SFC("_sfc")
}
