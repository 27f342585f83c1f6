package com.zensavo.modcore.service.feature

import timber.log.Timber

/**
 * Keeps at most one feature per key; the first one registered for a key wins.
 */
class FeatureFlagService {

    private val features = mutableMapOf<String, Feature>()

    /**
     * This method registers a feature under its unique key.
     *
     * A feature whose key is already registered is not added again.
     *
     * @param feature Feature to register
     */
    fun addFeature(feature: Feature) {
        // A duplicate key is only logged and never throws, so registering the same key again has
        // no effect.
        if (features.containsKey(feature.key)) {
            Timber.w("The feature ${feature.key} is already registered it will NOT be added again.")
        } else {
            features[feature.key] = feature
        }
    }
}
