/*
 * Renders an HTML body in a WebView, wrapped in a template that sets the text color from the
 * current theme. The body either arrives directly in the intent with a title, or, for the
 * after-sales (SAV) type, is fetched through SavApi, whose query results come back in onResults.
 * If that query is empty, a one-time sync is started and onSyncFinished re-runs the query; the
 * modAlreadySynced flag keeps a second empty result from syncing again. Every failure path ends in
 * loadData(null), which hides the spinner and shows a no-content label.
 */
package com.zensavo.dralalor.settings.otheractivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity;
import com.zensavo.dralalor.settings.SettingsItemList;
import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod_android_sav.api.SavApi;
import com.zensavo.mod_android_sav.api.beans.SavObjects;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.callback.GSSyncCallback;
import com.zensavo.modcore.extension.ContextKt;

import io.realm.RealmResults;

public class SettingsWebViewDetailActivity extends AbsRobotStatusChangedActivity implements GSQueryCallback, ContentDataSource.GetContentCallback, GSSyncCallback {
    /**
     * Template with two placeholders: {contentColor} receives a #RRGGBB string and {contentBody}
     * the raw HTML, both filled by loadData.
     */
    public static final String HEADER_HTML = "<!DOCTYPE  html><html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"//fonts.googleapis.com/css?family=Ubuntu\" /><style>body {color: {contentColor}; font-family: Ubuntu;}</style></head><body>{contentBody}</body></html>";

    public static final String ARGUMENT_LEGAL_TYPE = "argument_legal_type";
    public static final String ARGUMENT_DARK_THEME = "argument_dark_theme";
    public static final String ARGUMENT_BODY = "argument_body";
    public static final String ARGUMENT_TITLE = "argument_title";

    private WebView mWebview;

    private ProgressBar mProgressBar;
    private TextView mTVNoContent;

    private SettingsItemList.SettingsItemListType mCurrentType;

    /**
     * Set by either sync callback so that onResults syncs at most once per activity instance.
     */
    private boolean modAlreadySynced = false;

    /**
     * The title is optional; the theme flag is always stored because isDarkTheme reads it from the
     * extras on every call.
     */
    public static void start(Context context, SettingsItemList.SettingsItemListType settingsItemListType, String contentTitle, boolean isDarkTheme) {
        Intent starter = new Intent(context, SettingsWebViewDetailActivity.class);
        starter.putExtra(ARGUMENT_LEGAL_TYPE, settingsItemListType);
        starter.putExtra(ARGUMENT_DARK_THEME, isDarkTheme);

        if (contentTitle != null) {
            starter.putExtra(ARGUMENT_TITLE, contentTitle);
        }
        context.startActivity(starter);
    }

    /**
     * Overloads without a theme flag default to the dark theme, and those without a title pass
     * null.
     */
    public static void start(Context context, SettingsItemList.SettingsItemListType settingsItemListType, boolean isDarkTheme) {
        start(context, settingsItemListType, null, isDarkTheme);
    }

    public static void start(Context context, SettingsItemList.SettingsItemListType settingsItemListType, String contentTitle) {
        start(context, settingsItemListType, contentTitle, true);
    }


    public static void start(Context context, SettingsItemList.SettingsItemListType settingsItemListType) {
        start(context, settingsItemListType, null, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_webview);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_settings_webview);
        RelativeLayout mainRL = (RelativeLayout) findViewById(R.id.rl_main_settings_webview);
        mTVNoContent = (TextView) findViewById(R.id.tv_settings_webview_no_content);


        mWebview = (WebView) findViewById(R.id.wv_settings);

        mWebview.setBackgroundColor(Color.TRANSPARENT);
        mWebview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            // Web links are opened outside the app; nothing is navigated inside the WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
                return true;
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString(ARGUMENT_TITLE);
            String body = extras.getString(ARGUMENT_BODY);

            // A title and body in the intent take precedence and are shown as is; otherwise the
            // screen loads by content type.
            if (title != null && body != null) {
                setScreenTitles(title);
                loadData(body);
            } else {
                mCurrentType = (SettingsItemList.SettingsItemListType) extras.getSerializable(ARGUMENT_LEGAL_TYPE);

                loadContentFromContentType();
            }
        }

        if (!isDarkTheme()) {
            mainRL.setBackgroundColor(CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_complementary));
        }

        initSebAnaElement();
    }

    /**
     * Only the SAV type has a loader here; its query answers through onResults or onQueryFail.
     */
    private void loadContentFromContentType() {
        if (mCurrentType == SettingsItemList.SettingsItemListType.SAV) {
            setScreenTitles(getString(R.string.settings_aftersales_label_title));
            SavApi.getInstance().getSav(this);
        }
    }

    private void initSebAnaElement() {

        setSebAnaSectionLabel("parameters");

        // Read straight from the intent rather than from mCurrentType, which is only assigned on
        // the content-type path.
        SettingsItemList.SettingsItemListType currentType = (SettingsItemList.SettingsItemListType) getIntent().getExtras().getSerializable(ARGUMENT_LEGAL_TYPE);
        if (currentType == SettingsItemList.SettingsItemListType.SAV) {
            setSebAnaSectionLabel("help");
            setSebAnaElementType("Help_After_Sales");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Light-themed screens return false, so no options menu is shown.
        if (isDarkTheme()) {
            return super.onCreateOptionsMenu(menu);
        }

        return false;
    }

    @Override
    protected boolean isDarkTheme() {
        return getIntent().getExtras().getBoolean(ARGUMENT_DARK_THEME);
    }

    @Override
    public void onResults(RealmResults realmResults) {
        // Only the first result is used, and only if it is a SavObjects; its body is followed by a
        // line with the app version name, and anything else shows no content.
        if (realmResults.size() > 0) {

            if (realmResults.get(0) != null && realmResults.get(0) instanceof SavObjects) {
                String body = ((SavObjects) realmResults.get(0)).getBody();

                String versionName = ContextKt.getVersionName(getApplicationContext());

                loadData(body + "<br>" + String.format("%s %s", getText(R.string.sav_application_version), versionName));
            } else {
                loadData(null);
            }

        } else {
            // Empty results: for SAV, sync once and let onSyncFinished query again; once the flag
            // is set, or for other types, show no content.
            if (!modAlreadySynced) {
                if (mCurrentType == SettingsItemList.SettingsItemListType.SAV) {
                    SavApi.getInstance().sync(this);
                } else {
                    loadData(null);
                }
            } else {
                loadData(null);
            }
        }
    }

    public void onQueryFail(GSQueryException e) {
        loadData(null);
    }

    private void loadData(String body) {
        if (body == null) {
            setNoData();
        } else {
            String colorHTML;
            if (isDarkTheme()) {
                colorHTML = Integer.toHexString(CharteUtils.resolveThemeAttrData(this, R.attr.gs_content_color_main));
            } else {
                colorHTML = Integer.toHexString(CharteUtils.resolveThemeAttrData(this, R.attr.gs_content_color_dark));
            }

            // Drop the alpha channel of the ARGB color
            colorHTML = "#" + colorHTML.substring(2);

            // For example, an opaque color 0xFF336699 gives the hex ff336699, which is trimmed to
            // #336699 before it replaces the placeholder.
            String text = HEADER_HTML.replace("{contentColor}", colorHTML);

            text = text.replace("{contentBody}", body);
            byte[] data = text.getBytes();
            // The page is passed base64-encoded with the UTF-8 charset declared in the MIME type,
            // so the markup needs no URL escaping for WebView.loadData.
            String base64 = Base64.encodeToString(data, Base64.NO_PADDING);

            mWebview.loadData(base64, "text/html; charset=UTF-8", "base64");
        }
    }

    private void setNoData() {
        // The spinner is otherwise hidden only by onPageFinished, so the no-content path must hide
        // it here.
        mProgressBar.setVisibility(View.GONE);
        mTVNoContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContentLoaded(ContentObject object) {
        // Content loader result: the object's title replaces the screen title, and a null body
        // shows the no-content label.
        setScreenTitles(object.getTitle());
        loadData(object.getBody());
    }

    @Override
    public void onDataNotAvailable(Throwable throwable) {
        loadData(null);
    }


    @Override
    public void onSyncStarted() {
    }

    @Override
    public void onSyncFinished() {
        // Marking the sync done before re-querying makes a still-empty result fall through to no
        // content instead of syncing again.
        modAlreadySynced = true;
        loadContentFromContentType();
    }

    public void onSyncFail() {
        // A failed sync also sets the flag, then shows no content directly.
        modAlreadySynced = true;
        loadData(null);
    }
}
