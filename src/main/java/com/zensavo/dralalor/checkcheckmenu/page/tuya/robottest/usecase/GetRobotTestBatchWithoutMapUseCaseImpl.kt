/*
 * Returns the repository's test cases filtered by the NONE requirement, the counterpart of the MAP
 * batch; each call asks the repository again, so results follow its current contents.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement

class GetRobotTestBatchWithoutMapUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : GetRobotTestBatchWithoutMapUseCase {

    override fun invoke() = tuyaRobotTestsRepository.filterTestCasesByRequirement(TuyaRobotTestCaseRequirement.NONE)
}
