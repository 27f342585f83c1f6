/*
 * Returns the repository's test cases filtered to those with the MAP requirement, passing the call
 * straight to filterTestCasesByRequirement on every call with nothing cached.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement

class GetRobotTestBatchWithMapUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : GetRobotTestBatchWithMapUseCase {

    override fun invoke() = tuyaRobotTestsRepository.filterTestCasesByRequirement(TuyaRobotTestCaseRequirement.MAP)
}
