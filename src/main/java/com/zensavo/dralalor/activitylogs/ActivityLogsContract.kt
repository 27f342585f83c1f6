/*
 * Pairs the logs view and presenter types; neither adds anything to its base contract.
 */
package com.zensavo.dralalor.activitylogs

import com.zensavo.dralalor.interfaces.contracts.BasePresenter
import com.zensavo.dralalor.interfaces.contracts.BaseView

interface ActivityLogsContract {
    interface View : BaseView<Presenter>
    interface Presenter : BasePresenter
}
