/*
 * Sub view model for the start/stop block. validate accepts data that has a start time, plus a
 * stop time when showStopTime is true. The getters return the error type and view type constants
 * for this block.
 */
package com.zensavo.modscheduling.ui.configuration.startstop

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewDataToDisplay

class StartStopSubViewModel: SubViewModel<StartStopSubViewData, StartStopSubViewDataToDisplay>() {

    /**
     * A start time is always required; a stop time only when showStopTime is set.
     */
    override fun validate(value: StartStopSubViewData): Boolean {
        // When showStopTime is false, a null stop time still passes, so a start time alone returns
        // true.
        return value.startTime != null &&
                (!value.showStopTime ||
                value.stopTime != null)
    }

    override fun getConfigurationErrorType() = ConfigurationErrorTypes.START_STOP_MISSING
    override fun getViewType() = ViewTypes.START_STOP
}
