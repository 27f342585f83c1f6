/*
 * Wires the contents screen's fragments to presenters for one content type. create() always reuses
 * or adds the list fragment and builds a ContentsPresenter. On tablets, decided by the is_tablet
 * boolean resource, it also reuses or adds a detail fragment, builds a ContentDetailPresenter, and
 * puts both behind one ContentsTabletPresenter that both fragments share. Fragments are looked up
 * in the activity's fragment manager first, so after the activity is recreated the existing
 * fragments are reused and only their presenter fields are reassigned.
 */
package com.zensavo.mod.content.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.aspitefal.R;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.service.ContentService;
import com.zensavo.mod.content.service.LegacyContentService;
import com.zensavo.mod.content.service.WebFaqContentService;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailFragment;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailPresenter;
import com.zensavo.mod.content.ui.contents.ContentsActivity;
import com.zensavo.mod.content.ui.contents.ContentsFragment;
import com.zensavo.mod.content.ui.contents.ContentsPresenter;
import com.zensavo.modcore.coroutines.DispatcherProvider;
import com.zensavo.modcore.service.core.domain.GSDomainService;

import java.util.List;

public class ContentsMvpController {

    public final ContentsActivity activity;
    public final ContentType type;
    public final String title;
    public final List applianceIds;

    public final GSDomainService domainService;
    public final ContentApi contentApi;
    public final DispatcherProvider dispatcherProvider;

    /**
     * Set only on tablets; stays null on phones.
     */
    public ContentsTabletPresenter tabletPresenter;
    public ContentsPresenter presenter;

    /**
     * Presenters are assigned to fragment fields immediately, even though a newly added fragment
     * is only committed, not yet attached, because commit() runs asynchronously.
     */
    public static ContentsMvpController create(ContentsActivity activity, ContentType type, List applianceIds, String title, GSDomainService domainService, ContentApi contentApi, DispatcherProvider dispatcherProvider) {
        ContentsMvpController contentsController = new ContentsMvpController(activity, type, applianceIds, title, domainService, contentApi, dispatcherProvider);

        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            ContentsFragment contentsFragment = contentsController.getOrAddListFragment();
            contentsController.presenter = contentsController.createPresenter(contentsFragment);

            // Looks up an existing detail fragment first, so a recreated activity does not stack a
            // second one in fl_container_detail.
            ContentDetailFragment detailFragment = (ContentDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container_detail);
            if (detailFragment == null) {
                detailFragment = new ContentDetailFragment();
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction tx = manager.beginTransaction();
                tx.add(R.id.fl_container_detail, detailFragment);
                tx.commit();
            }
            final ContentDetailPresenter contentDetailPresenter = new ContentDetailPresenter(contentApi, detailFragment, title, type, dispatcherProvider,
                    contentApi.getModuleConfig().eventCollector);
            ContentsTabletPresenter tabletPresenter = new ContentsTabletPresenter();
            tabletPresenter.listPresenter = contentsController.presenter;
            contentsController.tabletPresenter = tabletPresenter;
            // Both fragments get the tablet presenter rather than their own, so
            // ContentsTabletPresenter routes their calls between list and detail.
            contentsFragment.presenter = tabletPresenter;
            detailFragment.presenter = tabletPresenter;
            tabletPresenter.detailPresenter = contentDetailPresenter;
        } else {
            ContentsFragment contentsFragment = contentsController.getOrAddListFragment();
            contentsController.presenter = contentsController.createPresenter(contentsFragment);
            // On phones the fragment talks to the list presenter directly, and no detail pane is
            // built.
            contentsFragment.presenter = contentsController.presenter;
        }
        return contentsController;
    }

    public ContentsMvpController(ContentsActivity activity, ContentType type, List applianceIds, String title, GSDomainService domainService, ContentApi contentApi, DispatcherProvider dispatcherProvider) {
        this.activity = activity;
        this.type = type;
        this.title = title;
        this.applianceIds = applianceIds;

        this.domainService = domainService;
        this.contentApi = contentApi;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Picks WebFaqContentService only for WEBVIEW_FAQ and LegacyContentService for every other
     * type; calling equals on the constant sends a null type to the legacy branch.
     */
    public final ContentsPresenter createPresenter(ContentsFragment fragment) {
        final ContentService contentService = ContentType.WEBVIEW_FAQ.equals(type) ?
                new WebFaqContentService(contentApi) :
                new LegacyContentService(contentApi);
        return new ContentsPresenter(
                contentService,
                fragment,
                type,
                applianceIds,
                title,
                contentApi,
                contentApi.getModuleConfig().eventCollector,
                domainService,
                dispatcherProvider
        );
    }

    /**
     * Returns the fragment already in fl_container_list if there is one. Otherwise it adds a new
     * one whose arguments carry the type name under CURRENT_CONTENT_TYPE, which requires a
     * non-null type.
     */
    public final ContentsFragment getOrAddListFragment() {
        ContentsFragment contentsFragment = (ContentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container_list);
        if (contentsFragment == null) {
            contentsFragment = new ContentsFragment();
            Bundle arguments = new Bundle();
            arguments.putString("CURRENT_CONTENT_TYPE", type.name());
            contentsFragment.setArguments(arguments);
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction tx = manager.beginTransaction();
            tx.add(R.id.fl_container_list, contentsFragment);
            tx.commit();
        }
        return contentsFragment;
    }
}
