/*
 * Declares the schedules list view and presenter roles on top of the shared base contracts.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduleslist

import com.zensavo.dralalor.interfaces.contracts.BasePresenter
import com.zensavo.dralalor.interfaces.contracts.BaseView

interface PermanentMapSchedulesListContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter

}
