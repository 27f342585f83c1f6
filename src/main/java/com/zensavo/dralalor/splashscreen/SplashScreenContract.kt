/*
 * Declares the splash screen's view and presenter roles, including how the language dialog's
 * outcome reaches the presenter.
 */
package com.zensavo.dralalor.splashscreen

import com.zensavo.dralalor.interfaces.contracts.BasePresenter
import com.zensavo.dralalor.interfaces.contracts.BaseView

interface SplashScreenContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter {
        fun onLanguageDialogResult(hasCompletableResult: Boolean)
    }
}
