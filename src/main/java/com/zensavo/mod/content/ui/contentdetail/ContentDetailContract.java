package com.zensavo.mod.content.ui.contentdetail;

import com.zensavo.mod.content.ui.base.BaseView;

/**
 * Encapsulates the steps of creating presenters and views for displaying or editing content. Here
 * you should only specify what view can receive, (propose methods), and the presenter can trigger
 * (event methods). Then implement this contract in the view and the associated presenter.
 *
 * Separating the two, is required to be able to create Unit test on the business logic (presenter)
 * of the component without the SDK framework dependencies.
 */
public interface ContentDetailContract {
    /**
     * View side of the detail screen; it declares no methods, so the presenter has nothing to call
     * on the view.
     */
    interface View extends BaseView<Presenter> {

    }

    /**
     * Called by ContentDetailFragment from onResume (start) and onPause (stop), so the two always
     * come in pairs per resume cycle.
     */
    interface Presenter {
        void start();

        void stop();
    }
}
