/*
 * The two values a Feature's featureType can take.
 */
package com.zensavo.modscheduling.model

enum class FeatureType {
    PICKER,
    SLIDER
}
