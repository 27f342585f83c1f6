package com.zensavo.modscheduling.service.product

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature.MOTOR_SPEED
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_AUTODAY_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_AUTONIGHT_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_BOOST_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_MANUAL_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_SILENCE_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.POWER_NORMAL
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.POWER_SILENT
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.POWER_STRONG
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modscheduling.model.Feature
import com.zensavo.modscheduling.model.FeatureType
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.model.Setting

/**
 * Three demo products whose ids match the deviceId values in stubSchedules, so each stub schedule
 * resolves to a product. Bobby has a method picker and a power picker, Michel has no features but
 * sets usesModels to true, and Poupine has only a method picker. Bobby's requiredSensors ties the
 * manual fan method to the motor speed sensor, so that setting depends on the sensor. Bobby's four
 * methods include manual but not autonight, while Poupine's include autonight but not manual, so
 * the two pickers differ in one entry. The power setting keyed POWER_SILENT is shown with the eco
 * label, so the key and the label name differ. Michel and Poupine leave requiredSensors unset, so
 * they rely on its default value. Every label is built from a string resource with null passed as
 * the second argument. The order of each settings list is the order the picker will present.
 * Because this is a top-level val, the list is created once and shared by every caller.
 */
val stubProducts =
        listOf(
                SchedulingProduct(
                        id = "bobbyId",
                        name = "Bobby",
                        features = listOf(
                                Feature(
                                        type = SchedulingFeature.METHOD,
                                        featureType = FeatureType.PICKER,
                                        uiNameId = R.string.scheduling_stub_title_mode,
                                        settings = listOf(
                                                Setting(
                                                        key = METHOD_AUTODAY_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_autoday, null
                                                        )
                                                ),
                                                Setting(
                                                        key = METHOD_MANUAL_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_manual, null
                                                        )
                                                ),
                                                Setting(
                                                        key = METHOD_SILENCE_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_silent, null
                                                        )
                                                ),
                                                Setting(
                                                        key = METHOD_BOOST_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_boost, null
                                                        )
                                                )
                                        )
                                ),
                                Feature(
                                        type = SchedulingFeature.POWER,
                                        featureType = FeatureType.PICKER,
                                        uiNameId = R.string.scheduling_stub_title_power,
                                        settings = listOf(
                                                Setting(
                                                        key = POWER_SILENT,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_power_stub_eco, null
                                                        )
                                                ),
                                                Setting(
                                                        key = POWER_NORMAL,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_power_stub_normal, null
                                                        )
                                                ),
                                                Setting(
                                                        key = POWER_STRONG,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_power_stub_strong, null
                                                        )
                                                )
                                        )
                                )
                        ),
                        requiredSensors = mapOf(METHOD_MANUAL_FAN to MOTOR_SPEED),
                        usesModels = false
                ),
                SchedulingProduct(id = "michelId", name = "Michel", features = emptyList(), usesModels = true),
                SchedulingProduct(
                        id = "poupineId",
                        name = "Poupine",
                        features = listOf(
                                Feature(
                                        type = SchedulingFeature.METHOD,
                                        featureType = FeatureType.PICKER,
                                        uiNameId = R.string.scheduling_stub_title_mode,
                                        settings = listOf(
                                                Setting(
                                                        key = METHOD_AUTODAY_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_autoday, null
                                                        )
                                                ),
                                                Setting(
                                                        key = METHOD_AUTONIGHT_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_autonight, null
                                                        )
                                                ),
                                                Setting(
                                                        key = METHOD_SILENCE_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_silent, null
                                                        )
                                                ),
                                                Setting(
                                                        key = METHOD_BOOST_FAN,
                                                        uiName = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_boost, null
                                                        )
                                                )
                                        )
                                )
                        )
                )
        )
