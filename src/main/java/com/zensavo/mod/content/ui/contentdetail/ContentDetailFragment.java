package com.zensavo.mod.content.ui.contentdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.aspitefal.R;

/**
 * Displays the content loaded by the presenter
 *
 */

public class ContentDetailFragment extends Fragment implements ContentDetailContract.View {
    public WebView webView;
    public TextView noContentView;

    /**
     * Presenter for this fragment
     */
    public ContentDetailContract.Presenter presenter;

    /**
     * Default constructor
     */
    public ContentDetailFragment() {
    }

    /**
     * Set the fragment useful components for load on create
     *
     * @param inflater           Parent layout inflater
     * @param container          Parent layout to attach this to
     * @param savedInstanceState Copy of saved instance to resume if needed
     * @return The current fragment view in order to show it
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_detail, container, false);
        webView = view.findViewById(R.id.wv_content);
        noContentView = view.findViewById(R.id.tv_no_content);

        // Enable responsive layout
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Each reload fires onPageFinished again, so a page that keeps reporting zero content
        // height is reloaded only once until a nonzero height is seen.
        webView.setWebViewClient(new WebViewClient() {
            private boolean reloaded;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Reload the page when it finished with no content height
                if (view.getContentHeight() == 0) {
                    if (!reloaded) {
                        reloaded = true;
                        view.reload();
                    }
                } else {
                    reloaded = false;
                }
            }
        });

        // DOM storage must be on for pages that use localStorage or sessionStorage; without it
        // such pages can fail to render.
        webView.getSettings().setDomStorageEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden by the next line.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        return view;
    }

    /**
     * Update presenter with the change of state of the activity
     */
    @Override
    public void onPause() {
        super.onPause();
        // presenter must be assigned before the fragment first resumes, otherwise this and
        // onResume throw NullPointerException.
        presenter.stop();
    }

    /**
     * Update presenter with the change of state of the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

}
