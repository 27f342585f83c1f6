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
 * Three demo products whose ids match the selectedProductId values in stubSchedules, so each stub
 * schedule resolves to a product. Bobby has a method picker and a power picker, Michel has no
 * features, and Poupine has only a method picker. Bobby's options tie the manual fan method to the
 * motor speed feature, so that setting enables the feature. Bobby's four
 * methods include manual but not autonight, while Poupine's include autonight but not manual, so
 * the two pickers differ in one entry. The power setting keyed POWER_SILENT is shown with the eco
 * label, so the key and the label name differ. Michel and Poupine leave options unset. Every label is built from a string resource with null passed as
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
                                        id = SchedulingFeature.METHOD,
                                        featureType = FeatureType.PICKER,
                                        name = R.string.scheduling_stub_title_mode,
                                        settings = listOf(
                                                Setting(
                                                        id = METHOD_AUTODAY_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_autoday, null
                                                        )
                                                ),
                                                Setting(
                                                        id = METHOD_MANUAL_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_manual, null
                                                        )
                                                ),
                                                Setting(
                                                        id = METHOD_SILENCE_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_silent, null
                                                        )
                                                ),
                                                Setting(
                                                        id = METHOD_BOOST_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_boost, null
                                                        )
                                                )
                                        )
                                ),
                                Feature(
                                        id = SchedulingFeature.POWER,
                                        featureType = FeatureType.PICKER,
                                        name = R.string.scheduling_stub_title_power,
                                        settings = listOf(
                                                Setting(
                                                        id = POWER_SILENT,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_power_stub_eco, null
                                                        )
                                                ),
                                                Setting(
                                                        id = POWER_NORMAL,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_power_stub_normal, null
                                                        )
                                                ),
                                                Setting(
                                                        id = POWER_STRONG,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_power_stub_strong, null
                                                        )
                                                )
                                        )
                                )
                        ),
                        options = mapOf(METHOD_MANUAL_FAN.name to MOTOR_SPEED)
                ),
                SchedulingProduct(id = "michelId", name = "Michel", features = emptyList()),
                SchedulingProduct(
                        id = "poupineId",
                        name = "Poupine",
                        features = listOf(
                                Feature(
                                        id = SchedulingFeature.METHOD,
                                        featureType = FeatureType.PICKER,
                                        name = R.string.scheduling_stub_title_mode,
                                        settings = listOf(
                                                Setting(
                                                        id = METHOD_AUTODAY_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_autoday, null
                                                        )
                                                ),
                                                Setting(
                                                        id = METHOD_AUTONIGHT_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_autonight, null
                                                        )
                                                ),
                                                Setting(
                                                        id = METHOD_SILENCE_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_silent, null
                                                        )
                                                ),
                                                Setting(
                                                        id = METHOD_BOOST_FAN,
                                                        title = TextResource.fromResourceId(
                                                                R.string.scheduling_method_stub_boost, null
                                                        )
                                                )
                                        )
                                )
                        )
                )
        )
