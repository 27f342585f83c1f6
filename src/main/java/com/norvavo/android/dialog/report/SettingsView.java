/*
 * Drives the settings screen of the report dialog. onFinishInflate binds its widgets by id.
 * onClick routes on the clicked view's id. The tutorial row closes the report dialog and starts
 * the tutorial. The Wi-Fi row flips the checkbox. The update row builds a VIEW intent from the
 * cached update path. Back defers to the report dialog's back rule. onCheckedChanged stores the
 * checkbox state in the shared preferences and logs it.
 */
package com.norvavo.android.dialog.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.ui.widget.VersionFooterLayout;
import com.norvavo.android.util.PreferencesStore;
import com.zensavo.aspitefal.R;

/**
 * View for the settings screen of the report dialog
 */
public class SettingsView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public AuthStorage authStorage;
    public ApiResponseCache responseCache;
    public AppInfo appInfo;
    public PreferencesStore preferencesStore;
    public TutorialDialog tutorialDialog;
    /**
     * The dialog whose animator hosts this screen; back and close actions all go through it, so it
     * must be set before clicks arrive.
     */
    public ReportDialog reportDialog;

    public TextView loginUser;
    public View loginLabel;
    public View updateButton;
    public View updateBar;
    public TextView currentVersion;
    public TextView availableVersion;
    public View backButton;
    public View switchAccountsButton;
    public View showTutorialButton;
    public View wifiButton;
    /**
     * Flipped by the Wi-Fi row; its checked state is the value onCheckedChanged stores.
     */
    public CheckBox wifiCheckBox;
    public VersionFooterLayout versionFooter;

    /**
     * Constructor. NOTE: This signature must be supported for XML inflation.
     *
     * @param context context to use
     * @param attrs   any attributes to use
     */
    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The value is written as given under "cellularUpload" in the store's shared preferences.
        SharedPreferences.Editor editor = preferencesStore.preferences.edit();
        editor.putBoolean("cellularUpload", isChecked);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the UI thread does not block.
        editor.apply();
        LibLog.logAlways("Setting Wi-Fi only setting to " + isChecked);
    }

    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.applause_report_settings_show_tutorial) {
            // The report dialog closes first; initViews then enqueues the tutorial dialog with the
            // navigation center.
            reportDialog.closeDialog();
            tutorialDialog.initViews();
        } else if (id == R.id.applause_report_settings_switch_accounts) {
            reportDialog.closeDialog();
            throw null;
        } else if (id == R.id.applause_report_settings_wifi) {
            // Negating the current state makes setChecked always change it, so a listener
            // registered on the checkbox is notified on every row click.
            wifiCheckBox.setChecked(!wifiCheckBox.isChecked());
        } else if (id == R.id.applause_report_settings_update) {
            // The chain needs identifyResponse, bootstrap and update all non-null; only the final
            // path may be null.
            String url = responseCache.identifyResponse.bootstrap.update.path;
            Uri uri = null;
            // A null path leaves uri null, so the intent carries no data.
            if (url != null) {
                // links without a scheme are opened as http
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://".concat(url);
                }
                uri = Uri.parse(url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Starting an activity from a non-Activity context, such as a view's context may be,
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            throw null;
        } else if (id == R.id.applause_report_settings_back) {
            // Uses the dialog's rule: on the first screen it closes, otherwise it returns to the
            // previous screen.
            reportDialog.goBack();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Each cast assumes the layout declares the id with that widget type; a different type
        // throws ClassCastException, and an absent id yields null.
        loginUser = (TextView) findViewById(R.id.applause_report_settings_login_user);
        loginLabel = findViewById(R.id.applause_report_settings_login_label);
        updateButton = findViewById(R.id.applause_report_settings_update);
        updateBar = findViewById(R.id.applause_report_settings_update_bar);
        currentVersion = (TextView) findViewById(R.id.applause_report_settings_current_version);
        availableVersion = (TextView) findViewById(R.id.applause_report_settings_available_version);
        backButton = findViewById(R.id.applause_report_settings_back);
        switchAccountsButton = findViewById(R.id.applause_report_settings_switch_accounts);
        showTutorialButton = findViewById(R.id.applause_report_settings_show_tutorial);
        wifiButton = findViewById(R.id.applause_report_settings_wifi);
        wifiCheckBox = (CheckBox) findViewById(R.id.applause_report_settings_checkbox);
        versionFooter = (VersionFooterLayout) findViewById(R.id.applause_version_container);

        // isInEditMode is true in the layout editor preview, so the rest of the setup runs only on
        // a device.
        if (!isInEditMode()) {
            throw null;
        }
    }

}
