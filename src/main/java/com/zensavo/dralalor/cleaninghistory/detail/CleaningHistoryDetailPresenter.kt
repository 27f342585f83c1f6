/*
 * Shows one history entry handed in at construction: each start call pushes it to the view again
 * without asking the robot for anything.
 */
package com.zensavo.dralalor.cleaninghistory.detail

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Presenter for the cleaning history detail fragment
 */
class CleaningHistoryDetailPresenter(
        private val view: CleaningHistoryDetailContract.View,
        private val eventCollector: GSEventCollector,
        private val localCleaningHistoryDetail: LocalCleaningHistoryDetail
) : CleaningHistoryDetailContract.Presenter {

    private var mustRetrieveDataFromRobot = false

    override fun start() {
        mustRetrieveDataFromRobot = true

        view.updateCleaningHistoryElements(localCleaningHistoryDetail)
    }

    override fun stop() {
    }
}
