/*
 * Single presenter shared by the tablet list and detail fragments, forwarding each call to the
 * list presenter, the detail presenter or both; both fields must be set before any call.
 */
package com.zensavo.mod.content.ui;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailContract;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailPresenter;
import com.zensavo.mod.content.ui.contents.ContentsContract;
import com.zensavo.mod.content.ui.contents.ContentsPresenter;

public class ContentsTabletPresenter implements ContentsContract.Presenter, ContentDetailContract.Presenter {

    public ContentsPresenter listPresenter;
    public ContentDetailPresenter detailPresenter;

    @Override
    public void loadContent() {
        listPresenter.loadContent();
    }

    @Override
    public void selectContent(ContentObject selectedContent) {
        // A null selection is ignored.
        if (selectedContent == null) {
            return;
        }
        // Documents and manuals open in the detail pane, everything else goes through the list presenter
        if ("DOCUMENT".equals(selectedContent.getType()) || "MANUAL".equals(selectedContent.getType())) {
            // The id is set before start, so the detail presenter loads the newly selected item.
            detailPresenter.setContentId(selectedContent.getId());
            detailPresenter.start();
        } else {
            listPresenter.selectContent(selectedContent);
        }
    }

    @Override
    public void start() {
        // Starting only starts the detail presenter; list loading is requested separately through
        // loadContent.
        detailPresenter.start();
    }

    @Override
    public void stop() {
        listPresenter.stop();
        detailPresenter.stop();
    }
}
