package com.zensavo.dralalor.cleaninghistory.detail.usecase

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail

/**
 * Retrieve a [LocalCleaningHistoryDetail] by its id
 */
interface GetCleaningHistoryDetailByIdUseCase {
    /**
     * @param historyDetailId id of history to get details
     * @return null when no history holds that id
     */
    fun getCleaningHistoryDetailById(historyDetailId: String): LocalCleaningHistoryDetail?
}
