package com.zensavo.moddatatracking.api.usecase

import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.orhanobut.hawk.Hawk

/**
 * Decides tracking permission from stored consent flags or from the stored policy acceptance.
 */
internal class IsUserTrackingAllowedUseCaseImpl(
    private val fenlaVelApi: FenlaVelApi,
    private val prefHelper: FenlaVelPrefHelper
) : IsUserTrackingAllowedUseCase {

  override fun invoke(): Boolean {
    /**
     * Notes:
     * If the module is initialized, tracking is allowed when any of the stored consent flags is set.
     * Otherwise, the stored tracking policy acceptance is used.
     */
    return if (fenlaVelApi.isInitialized()) {
      // The config value is read and discarded; the result comes from the three flags alone.
      fenlaVelApi.moduleConfig
      prefHelper.isAudienceFlagSet ||
          prefHelper.isCustomFlagSet ||
          prefHelper.isAdvertisingFlagSet
    } else {
      // Before initialization, a missing stored value means tracking is not allowed.
      Hawk.get("user_tracking_policy_acceptance", false)
    }
  }

}
