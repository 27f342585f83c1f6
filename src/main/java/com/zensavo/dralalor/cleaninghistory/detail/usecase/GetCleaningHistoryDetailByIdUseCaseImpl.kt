/*
 * Looks up one cleaning history detail by passing the id straight to
 * HistoryRepository.getHistoryDetail and returning its nullable result unchanged.
 */
package com.zensavo.dralalor.cleaninghistory.detail.usecase

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepository

class GetCleaningHistoryDetailByIdUseCaseImpl(private val historyRepository: HistoryRepository) :
    GetCleaningHistoryDetailByIdUseCase {

    override fun getCleaningHistoryDetailById(historyDetailId: String): LocalCleaningHistoryDetail? {
        return historyRepository.getHistoryDetail(historyDetailId)
    }

}
