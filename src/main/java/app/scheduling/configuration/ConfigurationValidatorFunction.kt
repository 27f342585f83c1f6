package app.scheduling.configuration

import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result

// mode 0 wraps the value in a Result, any other mode tells whether it is invalid
class ConfigurationValidatorFunction(val subViewModel: SubViewModel, val mode: Int) : (Any?) -> Any? {

    /**
     * Mode 0 maps a value to Success or Error; other modes return true when the value is invalid,
     * null included.
     */
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // A null value always becomes an error without calling isValid.
            0 -> if (input != null && subViewModel.isValid(input)) {
                Result.Success(input)
            } else {
                Result.Error(subViewModel.getError())
            }
            else -> !subViewModel.isValid(input)
        }
    }
}
