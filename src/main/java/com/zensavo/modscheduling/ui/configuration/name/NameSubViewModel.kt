/*
 * Validates the name field: any non-empty string passes, and a failure maps to NAME_FIELD_EMPTY
 * for the NAME view type.
 */
package com.zensavo.modscheduling.ui.configuration.name

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel

class NameSubViewModel : SubViewModel<String, Unit>() {

    override fun getViewType(): ViewTypes = ViewTypes.NAME

    override fun getConfigurationErrorType(): ConfigurationErrorTypes =
        ConfigurationErrorTypes.NAME_FIELD_EMPTY

    /**
     * Only the empty string fails; a string of spaces passes, because isNotEmpty checks length and
     * not content.
     */
    override fun validate(value: String): Boolean {
        return value.isNotEmpty()
    }
}
