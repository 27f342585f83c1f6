package com.zensavo.mod.content.ui.contents;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.base.BaseView;

/**
 * Encapsulates the steps of creating presenters and views for displaying or editing content.
 */
public interface ContentsContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter {
        void selectContent(ContentObject contentObject);

        void loadContent();

        void stop();
    }
}
