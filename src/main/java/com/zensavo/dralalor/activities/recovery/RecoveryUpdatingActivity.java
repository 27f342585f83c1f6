/*
 * Walks the robot through a recovery update as a sequence of states stored in
 * ExpandableRecoveryAdapter: STARTING, DOWNLOADING, SUCCESS_DOWNLOADING, then INSTALLATION_DONE,
 * or ERROR_DOWNLOADING on failure. manageStatesActions reads that state and decides the next step.
 * It runs on every onResume and every pairing message, so progress is re-checked whenever the user
 * comes back or a broadcast arrives. The download step requires a Wi-Fi network that is not a
 * robot network; the install step requires the robot network. A zero-conf success can also start
 * the install. Install progress is not read from the robot: a Handler raises it from 0 to 100 on a
 * timer, then shows the success views.
 */
package com.zensavo.dralalor.activities.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.adapter.list.ExpandableRecoveryAdapter;
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher;
import com.zensavo.dralalor.communication.receivers.results.PairingActionsResultReceiver;
import com.zensavo.dralalor.communication.receivers.results.ZeroConfResultReceiver;
import com.zensavo.dralalor.components.CustomSimpleDialog;
import com.zensavo.dralalor.fragments.dialog_fragment.RecoveryRequirementDialogFragment;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.interfaces.results.PairingActionsResultInterface;
import com.zensavo.dralalor.interfaces.results.ZeroConfResultInterface;
import com.zensavo.dralalor.singleton.RobotStateManager;
import com.zensavo.dralalor.troubleshootings.TroubleShootingsAdvicesActivity;
import com.zensavo.dralalor.utils.WifiUtils;
import com.zensavo.dralalor.widget.AnimatedExpandableListView;

import java.util.ArrayList;

import kotlin.Unit;

public class RecoveryUpdatingActivity extends AbsCustomActionBarActivity implements View.OnClickListener,
                                                                                    View.OnTouchListener,
                                                                                    PairingActionsResultInterface,
                                                                                    ZeroConfResultInterface{

    @Override
    protected boolean isDarkTheme() {
        return false;
    }

    /**
     * Fragment tag under which the requirement dialog is shown.
     */
    private static final String RECOVERY_TAG = "RECOVERY";

    /**
     * Fake installation animation duration in ms (to simulate a loading)
     */
    private final int FAKE_INSTALLATION_ANIMATION_DURATION = 240000;

    /**
     * Holds the button that opens TroubleShootingsAdvicesActivity; it is enabled only when the
     * timed install reaches 100.
     */
    private Button mBtnGoToTroubleShootings;
    private TextView mTVInformation;
    private LinearLayout mLLSuccess;
    private AnimatedExpandableListView mELVRecoverySteps;
    private ExpandableRecoveryAdapter mExpandableRecoveryAdapter;
    private RecoveryRequirementDialogFragment mDialogRequirements;

    private ZeroConfActionsDispatcher mZeroConfActionsDispatcher;
    private ZeroConfResultReceiver mZeroConfResultReceiver;
    private PairingActionsResultReceiver mPairingActionsResultReceiver;
    /**
     * The no-argument Handler is bound to the looper of the thread creating the activity, here the
     * main thread, so the progress ticks can touch views. It is kept in a field so onDestroy can
     * cancel pending ticks.
     */
    private final Handler mInstallProgressHandler = new Handler();

    public static void start(Context context){
        Intent intent = new Intent(context, RecoveryUpdatingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_updating);

        // Keep awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The step list: group 0 is the download step and group 1 the install step. Only code
        // expands or collapses groups, because onTouch consumes all touches.
        mELVRecoverySteps = (AnimatedExpandableListView) findViewById(R.id.elv_recovery_updating_steps);
        // Prevent the user to scroll on the list
        mELVRecoverySteps.setOnTouchListener(this);
        // The adapter is the single holder of the update state and install progress that every
        // step reads and writes.
        mExpandableRecoveryAdapter = new ExpandableRecoveryAdapter(this);

        mELVRecoverySteps.setAdapter(mExpandableRecoveryAdapter);

        // Set up texts with the robot name
        mTVInformation = ((TextView) findViewById(R.id.tv_recovery_updating_information));
        mTVInformation.setText(getString(R.string.recovery_update_label_information, GSApplicationPrefHelper.getNameOfRobot()));
        ((TextView) findViewById(R.id.tv_recovery_updating_success)).setText(getString(R.string.recovery_update_success_label_title, GSApplicationPrefHelper.getNameOfRobot()));

        mBtnGoToTroubleShootings = ((Button) findViewById(R.id.btn_recovery_updating_go_to_app));
        mBtnGoToTroubleShootings.setText(getString(R.string.recovery_update_button_title, GSApplicationPrefHelper.getNameOfRobot()));
        mBtnGoToTroubleShootings.setOnClickListener(this);
        mLLSuccess = (LinearLayout) findViewById(R.id.ll_recovery_updating_success);

        // Both receivers call back into this activity. They are only registered between onResume
        // and onPause, so callbacks arrive only while the screen is in front.
        mZeroConfResultReceiver = new ZeroConfResultReceiver(this, this);
        mPairingActionsResultReceiver = new PairingActionsResultReceiver(this, this);
        mZeroConfActionsDispatcher = new ZeroConfActionsDispatcher(this);

        initSebAnaElement();
    }

    private void initSebAnaElement() {
        setSebAnaElementType("recovery_update");
        setSebAnaSectionLabel("recovery");
    }

    /**
     * Show dialog requirement
     *
     * @param requirementTitle Requirement label
     */
    private void showRequirementsDialog(String requirementTitle){
        // Dismiss dialog if it exist
        if(mDialogRequirements != null){
            // Dismissing the previous dialog first keeps at most one requirement dialog on screen
            // when the checks fail repeatedly.
            mDialogRequirements.dismiss();
        }

        mDialogRequirements = RecoveryRequirementDialogFragment.newInstance(requirementTitle);
        mDialogRequirements.show(getSupportFragmentManager(), RECOVERY_TAG);
    }

    /**
     * Start download update of the robot
     */
    private void startDownload(){
        // A null SSID means no current Wi-Fi network, which the next check treats as failing the
        // requirement.
        String ssid = WifiUtils.getCurrentSsid(this);
        // Verify if the network is available and not a branerex ssid
        if(ssid == null || WifiUtils.isSmartFceOrBranerexSsid(ssid)){
            // On failure the state stays STARTING, so the next onResume runs startDownload again.
            // This is how the check is retried after the user changes networks.
            showRequirementsDialog(getString(R.string.recovery_requirement_connect_to_home_wifi));
        }else {
            if(mDialogRequirements != null){
                mDialogRequirements.dismiss();
            }

            // Expands the download step and marks it DOWNLOADING. Later passes of
            // manageStatesActions then poll RobotStateManager for the download result.
            mELVRecoverySteps.expandGroupWithAnimation(0, null);
            mExpandableRecoveryAdapter.setUpdateState(ExpandableRecoveryAdapter.RecoveryUpdateState.DOWNLOADING);
        }
    }

    /**
     * Start installation of the update
     */
    private void startInstall(){
        // The SSID is passed to the robot-network check without a null test, unlike startDownload.
        String ssid = WifiUtils.getCurrentSsid(this);
        // Verify if the network is a branerex ssid
        if(!WifiUtils.isSmartFceOrBranerexSsid(ssid)){
            // On failure the state stays SUCCESS_DOWNLOADING with progress 0. The next onResume
            // then launches zero-conf again, and its success callback retries startInstall.
            showRequirementsDialog(getString(R.string.recovery_requirement_connect_to_robot));
        }else {
            if(mDialogRequirements != null){
                mDialogRequirements.dismiss();
            }

            // Starts the timed progress loop, which begins from whatever progress the adapter
            // already holds.
            simulateInstallProgressAnimation();
        }
    }


    /**
     * Simulate install progress bar (to have a loading feedbaback because we don't have this information from the robot).
     */
    private void simulateInstallProgressAnimation(){
        // Verify if the progress is lower than 100 and periodically update the progression value
        if (mExpandableRecoveryAdapter.getCurrentProgress() < 100) {
            // Init handler
            final Handler postDelayedHandler = mInstallProgressHandler;
            // Each tick waits 240000 / 100 = 2400 ms and adds 1. From 0, 100 ticks take about 240
            // seconds, then the else branch runs. The ticks are not stopped in onPause, so
            // progress keeps advancing in the background until onDestroy.
            postDelayedHandler.postDelayed(() -> {
                // Writes the new value into the adapter, which is also what the < 100 test and
                // onWifiZeroConfSuccess read.
                mExpandableRecoveryAdapter.setCurrentProgress(mExpandableRecoveryAdapter.getCurrentProgress() + 1);

                // Loop this method because it will be stop at progress 100.
                simulateInstallProgressAnimation();
            }, FAKE_INSTALLATION_ANIMATION_DURATION / 100);

        } else { // Else progress is 100 so install is done
            // Collapse install item
            mELVRecoverySteps.collapseGroupWithAnimation(1, null);
            // manageStatesActions has no case for INSTALLATION_DONE, so later resumes and pairing
            // messages leave the finished screen as it is.
            mExpandableRecoveryAdapter.setUpdateState(ExpandableRecoveryAdapter.RecoveryUpdateState.INSTALLATION_DONE);
            // Enable the footer button
            mBtnGoToTroubleShootings.setEnabled(true);

            // Init animation
            AlphaAnimation animSuccess = new AlphaAnimation(0, 1);
            // The success block fades in over 1000 ms.
            animSuccess.setDuration(1000);
            mLLSuccess.startAnimation(animSuccess);

            // The information text fades out over 500 ms. setFillAfter keeps it at alpha 0
            // afterwards, but it still takes its space in the layout.
            AlphaAnimation animInformation = new AlphaAnimation(1, 0);
            animInformation.setDuration(500);
            animInformation.setFillAfter(true);
            mTVInformation.startAnimation(animInformation);
            // Made visible right after its fade starts, so it appears through the animation rather
            // than popping in.
            mLLSuccess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Receivers are registered before the state is re-evaluated, so broadcasts triggered by
        // the steps below are not missed.
        super.onResume();
        // Register result receivers
        mZeroConfResultReceiver.registerBroadcastReceiver();
        mPairingActionsResultReceiver.registerBroadcastReceiver();

        // Re-running the state logic on every resume lets the flow pick up after the user switches
        // Wi-Fi in system settings and comes back.
        manageStatesActions();
    }

    /**
     * Manage actions according to the current state
     */
    private void manageStatesActions() {
        // Switch on current state
        switch (mExpandableRecoveryAdapter.getUpdateState()) {
            // When the recovery begins
            case STARTING:
                // A fresh or reset recovery: check for home Wi-Fi and begin the download step.
                startDownload();
                break;
            case DOWNLOADING:
                // Three outcomes. If the download succeeded, switch to the install step. If it is
                // neither succeeded nor in progress, show the error mode. If it is still running,
                // do nothing and wait for the next resume or pairing message.
                if (RobotStateManager.Companion.getInstance().isDownloadFirmwareSucceeded()) {
                    // Collapse download item
                    mELVRecoverySteps.collapseGroupWithAnimation(0, null);
                    // Expand install item
                    mELVRecoverySteps.expandGroupWithAnimation(1, null);
                    // The state is set before startInstall. If the robot-network check fails, a
                    // later resume comes back through SUCCESS_DOWNLOADING instead of re-checking
                    // the download.
                    mExpandableRecoveryAdapter.setUpdateState(ExpandableRecoveryAdapter.RecoveryUpdateState.SUCCESS_DOWNLOADING);
                    startInstall();
                } else if (!RobotStateManager.Companion.getInstance().isDownloadFirmwareInProgress()) {
                    enableDownloadingErrorMode();
                }
                break;
            case SUCCESS_DOWNLOADING:
                // If current progress is set on 0 that it is the first time so start zero conf
                if (mExpandableRecoveryAdapter.getCurrentProgress() == 0) {
                    // Init zero conf to check if the update is succeeded
                    mZeroConfActionsDispatcher.launchZeroConf(-1, false, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registrations in onResume so the receivers do not outlive the visible
        // screen.
        mZeroConfResultReceiver.unRegisterBroadcastReceiver();
        mPairingActionsResultReceiver.unRegisterBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending tick, which ends the progress loop so it no longer
        // touches the adapter or views after the activity is gone.
        mInstallProgressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Enable error downloading mode
     */
    private void enableDownloadingErrorMode(){
        // The retry action puts the state back to STARTING and re-runs manageStatesActions, which
        // goes back through startDownload and its Wi-Fi check.
        mExpandableRecoveryAdapter.setUpdateState(ExpandableRecoveryAdapter.RecoveryUpdateState.ERROR_DOWNLOADING);

        CustomSimpleDialog.showAlertDialog(RecoveryUpdatingActivity.this, getString(R.string.recovery_error_dialog_title),
                getString(R.string.recovery_error_dialog_downloading), getString(R.string.recovery_error_dialog_downloading_button_title),
                true, () -> {
                mExpandableRecoveryAdapter.setUpdateState(ExpandableRecoveryAdapter.RecoveryUpdateState.STARTING);
                manageStatesActions();
                // The callback is a Kotlin function type returning Unit, so the Java lambda must
                // return Unit.INSTANCE.
                return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void onClick(View view) {
        if(view == mBtnGoToTroubleShootings){
            // The boolean argument is passed unchanged to TroubleShootingsAdvicesActivity.start;
            // its meaning is defined there.
            TroubleShootingsAdvicesActivity.start(RecoveryUpdatingActivity.this, false);
        }
    }

    /**
     * Returning true consumes every touch, so the user can neither scroll nor expand or collapse
     * groups.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Prevent the user to scroll on the expandable list
        return true;
    }

    @Override
    public void onPairingMessage(String ssid) {
        // Any pairing message triggers the same state re-check as onResume; the SSID argument is
        // not used.
        manageStatesActions();
    }

    /**
     * Pairing errors, Wi-Fi timeouts and local connection failures are ignored here; only pairing
     * messages and zero-conf success move the flow forward.
     */
    @Override
    public void onPairingError(String result) {/* Not needed */}

    @Override
    public void onWifiTimeoutConnection() {/* Not needed */}

    @Override
    public void onLocalRobotConnectionFailed() {/* Not needed */}

    /**
     * The install starts only when all three hold: the robot network is current, the state is
     * SUCCESS_DOWNLOADING, and progress is still 0. The progress test skips the call once the
     * timer has advanced.
     */
    @Override
    public void onWifiZeroConfSuccess(String ssid) {
        // If the update is succeeded
        if(WifiUtils.isSmartFceOrBranerexSsid(ssid) && mExpandableRecoveryAdapter.getUpdateState() == ExpandableRecoveryAdapter.RecoveryUpdateState.SUCCESS_DOWNLOADING && mExpandableRecoveryAdapter.getCurrentProgress() == 0){
            // Launch fake install progress
            startInstall();
        }
    }

    /**
     * Candidate scan results are not used by this flow.
     */
    @Override
    public void onPairingCandidatesFound(ArrayList scanResultList) { /* Not needed */ }
}
