/*
 * Maps the provider's robot shape to Android drawable resource ids. One lookup builds a field name
 * from a caller prefix and the lowercased shape name and reads it from R.drawable by reflection.
 * The others are exhaustive when expressions over RobotShape, so adding a shape fails compilation
 * until each of them gets a branch. In all four, S70_PLUS, S85_PLUS, S220_PLUS and S140_PLUS share
 * their base model's image, and S380_PLUS falls back to the S580 art everywhere except the map
 * bubble. SFC has no reboot or reset art, so those two calls throw
 * ShapeResourceNotImplementedException instead of returning an id.
 */
package com.zensavo.dralalor.iot.config.resourcesprovider

import androidx.annotation.DrawableRes
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.aspitefal.R

/**
 * getDrawable wraps the reflective read in runCatching, so a missing field and any other
 * reflection failure both come back as 0, which callers must check before using it as a resource.
 * With name "map_bulle_robot_dark" and S70_PLUS it looks up map_bulle_robot_dark_s70_plus, not the
 * s70 image that getMapBulleRobotDrawable gives both shapes.
 */
class RobotShapeDrawableResourcesProvider(robotShape: RobotShape) : AbsRobotShapeResourcesProvider(robotShape) {


    /**
     * Returns R.drawable.[name]_[shape], or 0 when this shape has no such image.
     */
    @DrawableRes
    fun getDrawable(name: String): Int =
        runCatching { R.drawable::class.java.getField("${name}_${robotShape.name.lowercase()}").getInt(null) }.getOrDefault(0)

    /**
     * Returns R.drawable.[robot product name image]
     * @return R.drawable.[robot product name image]
     */
    @DrawableRes
    fun getProductNameDrawable(): Int {
        return when (robotShape) {
            RobotShape.S40 -> R.drawable.illu_productname_s40
            RobotShape.S45 -> R.drawable.illu_productname_s45
            RobotShape.S60 -> R.drawable.illu_productname_s60
            RobotShape.S80 -> R.drawable.illu_productname_s80
            RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.illu_productname_s70
            RobotShape.S130 -> R.drawable.illu_productname_s130
            RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.illu_productname_s85
            RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.illu_productname_s220
            RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.illu_productname_s140
            RobotShape.S280 -> R.drawable.illu_productname_s280
            // S380_PLUS has no product-name image of its own and shows the S580 one.
            RobotShape.S580, RobotShape.S380_PLUS -> R.drawable.illu_productname_s580
            RobotShape.SFC -> R.drawable.illu_productname_sfc
        }
    }

    /**
     * Returns R.drawable.map_bulle_robot_dark_sxx
     * @return R.drawable.map_bulle_robot_dark_sxx
     */
    @DrawableRes
    fun getMapBulleRobotDrawable(): Int {
        return when (robotShape) {
            // S45 reuses the S40 bubble, though its product-name, reboot and reset images are its
            // own.
            RobotShape.S40, RobotShape.S45 -> R.drawable.map_bulle_robot_dark_s40
            RobotShape.S60 -> R.drawable.map_bulle_robot_dark_s60
            RobotShape.S80 -> R.drawable.map_bulle_robot_dark_s80
            RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.map_bulle_robot_dark_s70
            RobotShape.S130 -> R.drawable.map_bulle_robot_dark_s130
            RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.map_bulle_robot_dark_s85
            RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.map_bulle_robot_dark_s220
            RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.map_bulle_robot_dark_s140
            RobotShape.S280 -> R.drawable.map_bulle_robot_dark_s280
            RobotShape.S580 -> R.drawable.map_bulle_robot_dark_s580
            // S380_PLUS gets its own s380 bubble here, unlike the other three methods, where it
            // reuses the s580 art.
            RobotShape.S380_PLUS -> R.drawable.map_bulle_robot_dark_s380
            RobotShape.SFC -> R.drawable.map_bulle_robot_dark_sfc
        }
    }

    /**
     * Returns R.drawable.ic_appliance_reboot_sxx
     * @return R.drawable.ic_appliance_reboot_sxx
     */
    @DrawableRes
    fun getApplianceRebootDrawable(): Int {
        return when (robotShape) {
            RobotShape.S40 -> R.drawable.ic_appliance_reboot_s40
            RobotShape.S45 -> R.drawable.ic_appliance_reboot_s45
            RobotShape.S60 -> R.drawable.ic_appliance_reboot_s60
            RobotShape.S80 -> R.drawable.ic_appliance_reboot_s80
            RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.ic_appliance_reboot_s70
            RobotShape.S130 -> R.drawable.ic_appliance_reboot_s130
            RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.ic_appliance_reboot_s85
            RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.ic_appliance_reboot_s220
            RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.ic_appliance_reboot_s140
            RobotShape.S280 -> R.drawable.ic_appliance_reboot_s280
            RobotShape.S580, RobotShape.S380_PLUS -> R.drawable.ic_appliance_reboot_s580
            // SFC throws here instead of returning an id, so callers for that shape must avoid
            // this method or catch ShapeResourceNotImplementedException.
            RobotShape.SFC -> throwResourceNotImplemented("ic_appliance_reboot")
        }
    }

    /**
     * Returns R.drawable.ic_appliance_reset_sxx
     * @return R.drawable.ic_appliance_reset_sxx
     */
    @DrawableRes
    fun getApplianceResetDrawable(): Int {
        return when (robotShape) {
            RobotShape.S40 -> R.drawable.ic_appliance_reset_s40
            RobotShape.S45 -> R.drawable.ic_appliance_reset_s45
            RobotShape.S60 -> R.drawable.ic_appliance_reset_s60
            RobotShape.S80 -> R.drawable.ic_appliance_reset_s80
            RobotShape.S70, RobotShape.S70_PLUS -> R.drawable.ic_appliance_reset_s70
            RobotShape.S130 -> R.drawable.ic_appliance_reset_s130
            RobotShape.S85, RobotShape.S85_PLUS -> R.drawable.ic_appliance_reset_s85
            RobotShape.S220, RobotShape.S220_PLUS -> R.drawable.ic_appliance_reset_s220
            RobotShape.S140, RobotShape.S140_PLUS -> R.drawable.ic_appliance_reset_s140
            RobotShape.S280 -> R.drawable.ic_appliance_reset_s280
            RobotShape.S580, RobotShape.S380_PLUS -> R.drawable.ic_appliance_reset_s580
            // As with the reboot image, SFC has no reset art and throws rather than returning 0
            // the way getDrawable does.
            RobotShape.SFC -> throwResourceNotImplemented("ic_appliance_reset")
        }
    }

}
