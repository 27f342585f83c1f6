/*
 * Shows a paged tutorial inside a dialog. showTutorialIfUnseen decides whether to show it. When
 * the bootstrap flag allows, it stores the latest cached splash message as JSON and resets the
 * seen flag when a configured splash arrives with a new hash. It then shows the tutorial once and
 * marks it seen. initViews enqueues the dialog, builds the adapter from the stored splash, and
 * wires pager, indicator and buttons. Page events keep the buttons and the welcome-page background
 * in step, and saveState and restoreState carry the pager's own state.
 */
package com.norvavo.android.dialog.tutorial;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.BundleWrapper;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.SplashMessage;
import com.norvavo.android.ui.controller.DialogController;
import com.norvavo.android.util.PreferencesStore;
import com.zensavo.aspitefal.R;

import ext.android.support.v4.view.ViewPager;
import ext.com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONObject;

/**
 * Dialog for the tutorial pages
 */
public class TutorialDialog extends ApplauseDialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Built lazily in initViews and then kept, so later calls reuse the same pages and holders.
     */
    public TutorialPagerAdapter adapter;
    public PreferencesStore preferencesStore;
    public DialogController dialogController;
    public ApiResponseCache responseCache;
    public BootstrapConfiguration bootstrapConfiguration;

    public View layout;
    public TextView nextButton;
    public TextView skipButton;
    public CirclePageIndicator pageIndicator;
    public TutorialViewPager viewPager;
    /**
     * Target colour channels, meant to lie in 0 to 255; onPageScrolled scales them by the scroll
     * offset.
     */
    public double backgroundRed;
    public double backgroundGreen;
    public double backgroundBlue;

    protected TutorialDialog() {
        super(null, 0);
    }

    @Override
    public int getVerticalMargin() {
        return 0;
    }

    @Override
    public int getHorizontalMargin() {
        return 0;
    }

    @Override
    public final void restoreState(BundleWrapper bundle) {
        // The adapter is attached before restoring so the pager can apply the restored position to
        // real pages at once.
        viewPager.setAdapter(adapter);
        // getParcelable returns null when "viewPager" was never saved.
        viewPager.onRestoreInstanceState(bundle.bundle.getParcelable("viewPager"));
    }

    @Override
    public final BundleWrapper saveState() {
        BundleWrapper bundle = new BundleWrapper();
        Parcelable parcelable = viewPager.onSaveInstanceState();
        bundle.bundle.putParcelable("viewPager", parcelable);
        return bundle;
    }

    public final void initViews() {
        // Pages come from the stored splash; showTutorialIfUnseen writes the newest splash before
        // calling here, so that path sees the new message.
        SplashMessage splash = preferencesStore.getOptionalSplash();

        // Uses the navigationCenter inherited from ApplauseDialog to queue this dialog for
        // display.
        navigationCenter.enqueueDialog(this);

        layout = findViewById(R.id.applause_tutorial_layout);
        viewPager = (TutorialViewPager) findViewById(R.id.applause_tutorial_container);
        // The page list is fixed the first time; a later change to the stored splash does not
        // rebuild it.
        if (adapter == null) {
            adapter = new TutorialPagerAdapter();
            adapter.pages = TutorialPage.getPages(splash);
        }
        viewPager.setAdapter(adapter);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.applause_tutorial_page_indicator);
        // The indicator attaches itself to the pager, so page events reach this dialog through the
        // indicator's listener and not the pager's.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(this);

        skipButton = (TextView) findViewById(R.id.applause_tutorial_skip_button);
        skipButton.setOnClickListener(this);

        nextButton = (TextView) findViewById(R.id.applause_tutorial_next_button);
        nextButton.setOnClickListener(this);

        // Labels match the current page, so a pager restored onto its last page shows the done
        // text.
        setupButtons(viewPager.getCurrentItem());
    }

    public final void showTutorialIfUnseen() {
        // When the flag is false, nothing is stored and no tutorial is shown.
        if (!bootstrapConfiguration.compressed) {
            return;
        }

        // newSplash must be non-null. oldSplash is read before the overwrite below, so the later
        // hash comparison sees the previous message.
        SplashMessage newSplash = responseCache.identifyResponse.splashMessage;
        SplashMessage oldSplash = preferencesStore.getOptionalSplash();

        // store the new splash message
        SharedPreferences.Editor editor = preferencesStore.preferences.edit();
        JSONObject object = new JSONObject();
        JsonUtils.putString("content", newSplash.message, object);
        JsonUtils.putString("hash", newSplash.hash, object);
        JsonUtils.putString("url", newSplash.url, object);
        // Stored as one JSON string with keys content, hash and url, under "ApplauseSplash".
        editor.putString("ApplauseSplash", object.toString());
        editor.apply();

        // check if either the url or hash are empty, then assume splash page is not configured
        String url = newSplash.url;
        String hash = newSplash.hash;
        // An empty url or hash counts as no splash configured, and the seen flag is then left as
        // it was.
        boolean notConfigured = TextUtils.isEmpty(url) || TextUtils.isEmpty(hash);
        if (!notConfigured) {
            // oldSplash must be non-null here. A different hash, for example old "a" and new "b",
            // clears the seen flag so the new splash is shown.
            boolean loadedIntoWebView = hash.equals(oldSplash.hash);
            if (!loadedIntoWebView) {
                SharedPreferences.Editor seenEditor = preferencesStore.preferences.edit();
                seenEditor.putBoolean("HAS_SEEN_TUTORIAL", false);
                seenEditor.apply();
            }
        }
        // A missing flag reads as false, so a first run shows the tutorial. The flag is set true
        // before initViews, so each splash hash shows the tutorial once.
        if (!preferencesStore.preferences.getBoolean("HAS_SEEN_TUTORIAL", false)) {
            SharedPreferences.Editor seenEditor = preferencesStore.preferences.edit();
            seenEditor.putBoolean("HAS_SEEN_TUTORIAL", true);
            seenEditor.apply();
            initViews();
        }
    }

    @Override
    public final void onClick(View view) {
        final int id = view.getId();
        // Skip closes at once from any page.
        if (id == R.id.applause_tutorial_skip_button) {
            closeDialog();
        } else if (view.getId() == R.id.applause_tutorial_next_button) {
            // The last index is size minus 1. With 4 pages, Next on index 3 closes the dialog and
            // Next on index 1 scrolls smoothly to 2.
            if (viewPager.getCurrentItem() == adapter.pages.size() - 1) {
                closeDialog();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int pixels) {
        // Only the scroll away from a leading welcome page recolours the layout, from black at
        // offset 0 toward the target colour at offset 1. For example, backgroundRed 200 at offset
        // 0.5 gives red 100.
        boolean hasGeneratedSplash = adapter.pages.contains(TutorialPage.WELCOME);
        if (hasGeneratedSplash && position == 0) {
            int red = (int) (backgroundRed * offset);
            int green = (int) (backgroundGreen * offset);
            int blue = (int) (backgroundBlue * offset);
            layout.setBackgroundColor(Color.rgb(red, green, blue));
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // The buttons are relabelled before the holder is looked up by page index.
        setupButtons(i);
        TutorialPagerAdapter.ViewHolder holder = adapter.holders[i];
        throw null;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public void setupButtons(int currentPage) {
        // On the last page, Next reads as done and Skip is blanked; with 4 pages that is page 3.
        if (currentPage == adapter.pages.size() - 1) {
            nextButton.setText(R.string.applause_tutorial_done);
            skipButton.setText("");
        } else {
            nextButton.setText(R.string.applause_tutorial_next);
            skipButton.setText(R.string.applause_tutorial_skip);
        }
    }

    static class ViewHolderRunnable implements Runnable {

        public final TutorialPagerAdapter.ViewHolder holder;

        public ViewHolderRunnable(TutorialPagerAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void run() {
        }
    }

}
