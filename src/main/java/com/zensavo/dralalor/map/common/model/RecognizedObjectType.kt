/*
 * Lists the object kinds the robot can recognize. Each kind has a numeric code, an icon, a
 * small-object flag and, for some, a name resource and internal name. Known kinds use codes 0x00
 * to 0x11, and UNKNOWN uses 255.
 */
package com.zensavo.dralalor.map.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zensavo.aspitefal.R

/**
 * value is an explicit code separate from ordinal, so entries can be reordered without changing
 * their codes.
 */
enum class RecognizedObjectType(val value: Int, @DrawableRes val iconResId: Int, val isSmallObject: Boolean, @StringRes val nameResId: Int = 0, val internalName: String = "") {
    WIRE(0x00, R.drawable.ic_objectrecognition_charger, true, R.string.map_object_recognition_wire, "wire"),
    SHOES(0x01, R.drawable.ic_objectrecognition_shoes, true, R.string.map_object_recognition_shoes, "shoes"),
    SOCKS(0x02, R.drawable.ic_objectrecognition_sock, true, R.string.map_object_recognition_socks, "socks"),
    MOP(0x03, R.drawable.ic_objectrecognition_mop, true, R.string.map_object_recognition_mop, "mop"),
    FURNITURE_LEG(0x04, R.drawable.ic_objectrecognition_furniture_leg, true, R.string.map_object_recognition_furniture_leg, "furniture_leg"),
    WEIGHING_SCALE(0x05, R.drawable.ic_objectrecognition_balance, true, R.string.map_object_recognition_weighing_scale, "weighing_scale"),
    PET_PLATE(0x06, R.drawable.ic_objectrecognition_bowl_animal, true, R.string.map_object_recognition_pet_plate, "pet_plate"),
    /**
     * From here through FRIDGE, entries are not small objects and pass only three arguments, so
     * nameResId stays 0.
     */
    DOOR(0x07, R.drawable.ic_objectrecognition_door, false),
    BED(0x08, R.drawable.ic_objectrecognition_bed, false),
    SOFA(0x09, R.drawable.ic_objectrecognition_sofa, false),
    TABLE(0x0A, R.drawable.ic_objectrecognition_table, false),
    CHAIR(0x0B, R.drawable.ic_objectrecognition_chair, false),
    WARDROBE(0x0C, R.drawable.ic_objectrecognition_cabinet, false),
    TOILET(0x0D, R.drawable.ic_objectrecognition_wc, false),
    CARPET(0x0E, R.drawable.ic_objectrecognition_carpet, false),
    WASHING_MACHINE(0x0F, R.drawable.ic_objectrecognition_washing_machine, false),
    TV(0x10, R.drawable.ic_objectrecognition_tv, false),
    FRIDGE(0x11, R.drawable.ic_objectrecognition_fridge, false),
    /**
     * UNKNOWN is flagged small like the first seven entries, yet it gets no name resource.
     */
    UNKNOWN(255, R.drawable.ic_objectrecognition_not_recognized, true);

    /**
     * The empty companion lets extension functions be declared on RecognizedObjectType itself.
     */
    companion object
}
