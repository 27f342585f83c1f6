/*
 * Checks a configuration value with the sub view-model's validate method and treats null as
 * invalid without calling validate. Mode 0 yields either Success holding the value or Error
 * carrying getConfigurationErrorType. Every other mode returns the inverse Boolean, which is true
 * when the value is invalid.
 */
package app.scheduling.configuration

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result

// mode 0 wraps the value in a Result, any other mode tells whether it is invalid
class ConfigurationValidatorFunction(val subViewModel: SubViewModel<Any, Any>, val mode: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> if (input != null && subViewModel.validate(input)) {
                Result.Success<Any, ConfigurationErrorTypes>(input)
            } else {
                Result.Error<Any, ConfigurationErrorTypes>(subViewModel.getConfigurationErrorType())
            }
            else -> input == null || !subViewModel.validate(input)
        }
    }
}
