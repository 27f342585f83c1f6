/*
 * Reads the auto-detection flag from generic preferences, returning true when it was never stored.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class IsAutoDetectionEnabledUseCaseImpl : IsAutoDetectionEnabledUseCase {
    override fun invoke(): Boolean =
        GSGenericPrefHelper.getPrefs().getBoolean("is_auto_detection_enabled", true)
}
