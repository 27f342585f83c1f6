/*
 * Reads the repository's testResults on each call and converts them with toMap into a read-only
 * Map for callers.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository

class GetRobotTestResultsUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : GetRobotTestResultsUseCase {

    override fun invoke() = tuyaRobotTestsRepository.testResults.toMap()
}
