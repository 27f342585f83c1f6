package fenlavel.flags

import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl

/**
 * Which behaviour this handler has is fixed by kind at construction; any kind above 4 falls into
 * the audience setter.
 */
class TrackingFlagHandler(
    private val api: FenlaVelApi,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Boolean?, Any>
{
    // Even kinds tell whether a value differs from the stored flag, odd kinds store it
    override fun invoke(aValue: Boolean?): Any = run {
        when (kind) {
            // Returns true when the incoming value differs from the stored flag; a null value
            // always counts as different.
            0 -> aValue != api.prefHelper.isAdvertisingFlagSet
            1 -> {
                // Writes are skipped silently until the API is initialized, leaving the stored
                // flag unchanged; a null value stores the flag as unset.
                if (api.isInitialized()) {
                    (api.getConfigService() as ModuleConfigServiceImpl).prefHelper.setAdvertisingFlag(aValue == true)
                    // Pushed only after the flag is stored, so the update reads the new value.
                    api.eventRepository.updateUserFlags()
                }
                // Setter kinds return Unit rather than the stored value.
                Unit
            }
            2 -> aValue != api.prefHelper.isCustomFlagSet
            3 -> {
                if (api.isInitialized()) {
                    (api.getConfigService() as ModuleConfigServiceImpl).prefHelper.setCustomFlag(aValue == true)
                    api.eventRepository.updateUserFlags()
                }
                Unit
            }
            4 -> aValue != api.prefHelper.isAudienceFlagSet
            else -> {
                if (api.isInitialized()) {
                    (api.getConfigService() as ModuleConfigServiceImpl).prefHelper.setAudienceFlag(aValue == true)
                    api.eventRepository.updateUserFlags()
                }
                Unit
            }
        }
    }
}
