package com.zensavo.modscheduling.ui.configuration.startstop

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewDataToDisplay

class StartStopSubViewModel: SubViewModel<StartStopSubViewData, StartStopSubViewDataToDisplay>() {

    /**
     * A start time is always required; a stop time only when stopTimeRequired is set.
     */
    override fun validate(value: StartStopSubViewData): Boolean {
        return value.startTime != null &&
                (!value.stopTimeRequired ||
                value.stopTime != null)
    }

    /**
     * Error reported when validation fails.
     */
    override val configurationErrorType = ConfigurationErrorTypes.START_STOP_MISSING
    override val viewType = ViewTypes.START_STOP
}
