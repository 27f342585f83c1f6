package com.zensavo.dralalor.troubleshootings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency;
import com.zensavo.dralalor.beans.LocalCarpetSettings;
import com.zensavo.dralalor.beans.LocalMopDryingDuration;
import com.zensavo.dralalor.beans.LocalMopWashFrequency;
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions;
import com.zensavo.dralalor.beans.LocalRobotInfos;
import com.zensavo.dralalor.beans.LocalRobotStatus;
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus;
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryActivity;
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher;
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher;
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver;
import com.zensavo.dralalor.communication.receivers.results.ZeroConfResultReceiver;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface;
import com.zensavo.dralalor.interfaces.results.ZeroConfResultInterface;
import com.zensavo.dralalor.utils.WifiUtils;
import com.zensavo.modchartev2.CharteUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The TroubleshootingsSearchOnWifiActivity class handles the search of the robot on the network
 */
public class TroubleshootingsSearchOnWifiActivity extends AbsCustomActionBarActivity implements ZeroConfResultInterface,
		RobotInfoResultInterface {

	private static final String ARGUMENT_WITH_DARK_THEME = "argument_with_dark_theme";

	/**
	 * The textview title
	 */
	private TextView mTVTitle;

	/**
	 * The wifi broadcast receiver object
	 */
	private ZeroConfResultReceiver mZeroConfResultReceiver;

	/**
	 * The zeroconf actions dispatcher
	 */
	private ZeroConfActionsDispatcher mZeroConfActionsDispatcher;

	/**
	 * The robot infos broadcast receiver object
	 */
	private RobotInfoResultReceiver mRobotInfoResultReceiver;

	/**
	 * The robot infos actions dispatcher
	 */
	private RobotInfosActionsDispatcher mRobotInfosActionsDispatcher;

	/**
	 * Timeout for the search
	 */
	private final int TIMEOUT_SEARCH_ROBOT_ON_WIFI_HOME_DURATION = 20000;

	private boolean mWithDarkTheme;

	//region Activity lifeCycle
	/**
	 * Starter
	 */
	public static void start(Context context, boolean withDarkTheme) {
		Intent starter = new Intent(context, TroubleshootingsSearchOnWifiActivity.class);
		starter.putExtra(ARGUMENT_WITH_DARK_THEME, withDarkTheme);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so that isDarkTheme() already returns the caller's choice
		// while the base class sets up. It defaults to dark when no extra is given.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mWithDarkTheme = extras.getBoolean(ARGUMENT_WITH_DARK_THEME, true);
		} else {
			mWithDarkTheme = true;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_troubleshootings_search_on_wifi);

		// Hide the home button
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		// Set the home wifi ssid in the title
		mTVTitle = (TextView) findViewById(R.id.tv_troubleshootings_search_robot_on_wifi_title);
		// The saved home Wi-Fi SSID fills the placeholder in the title.
		mTVTitle.setText(getString(R.string.multi_device_search_child_label_title, GSApplicationPrefHelper.getHomeWifiSsid()));

		// Create the zeroConf results receiver
		mZeroConfResultReceiver = new ZeroConfResultReceiver(this, this);

		// Create the robot infos results receiver
		mRobotInfoResultReceiver = new RobotInfoResultReceiver(this, this);

		// Robot actions dispatcher
		mRobotInfosActionsDispatcher = new RobotInfosActionsDispatcher(this);

		// ZeroConf dispatcher
		mZeroConfActionsDispatcher = new ZeroConfActionsDispatcher(this);

		// Customize the theme if necessary
		if (!mWithDarkTheme) {
			enableLightTheme();
		}

		initSebAnaElement();
	}

	private void initSebAnaElement() {
		if(mWithDarkTheme) {
			setSebAnaSectionLabel("troubleshooting");
			setSebAnaElementType("troubleshooting_new_search");
		}else {
			setSebAnaSectionLabel("recovery");
			setSebAnaElementType("recovery_new_search");
		}
	}

	/**
	 * Replace colors to set a white theme
	 */
	private void enableLightTheme () {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_troubleshootings_search_robot_on_wifi);
		layout.setBackgroundColor(CharteUtils.getColor(this, R.attr.gs_background_color_complementary));

		int textColor = CharteUtils.getColor(this, R.attr.gs_content_color_dark);
		// Title
		mTVTitle.setTextColor(textColor);
		// Subtitle
		TextView subtitle = (TextView) findViewById(R.id.tv_troubleshootings_search_robot_on_wifi_subtitle);
		subtitle.setTextColor(textColor);
	}

	@Override
	protected void onResume() {
		// The receivers are registered before the search starts, so results of this search can
		// reach them. A new search starts on every resume.
		super.onResume();

		// Register the broadcast receiver
		mZeroConfResultReceiver.registerBroadcastReceiver();

		// Register the broadcast receiver
		mRobotInfoResultReceiver.registerBroadcastReceiver();

		// Launch the search for the robot
		mZeroConfActionsDispatcher.launchZeroConf(TIMEOUT_SEARCH_ROBOT_ON_WIFI_HOME_DURATION, true, false);
	}

	@Override
	protected void onPause() {
		// Only the receivers are released here; the search itself is not stopped. Results that
		// arrive while paused are not delivered.
		super.onPause();

		// Unregister the broadcast receiver
		mZeroConfResultReceiver.unRegisterBroadcastReceiver();

		// Unregister the broadcast receiver
		mRobotInfoResultReceiver.unRegisterBroadcastReceiver();
	}

	/**
	 * On Create Options Menu Method
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_troubleshootings, menu);
		return true;
	}

	/**
	 * On Options Item Selected Method
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_close_troubleshootings) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
	//endregion

	@Override
	protected boolean isDarkTheme() {
		return mWithDarkTheme;
	}

	//region IMPLEMENTS ZERO CONF
	@Override
	public void onWifiZeroConfSuccess(String ssid) {
		// A robot has been found in the network
		// Lets call the get to verify that this is our robot
		mRobotInfosActionsDispatcher.launchGetRobotId();
	}

	/**
	 * No robot answered within the timeout. The question screen opens with the same theme, and
	 * this activity stays underneath it.
	 */
	@Override
	public void onWifiTimeoutConnection() {
		// Robot not found, ask the user what to do
		TroubleShootingsQuestionActivity.start(this, mWithDarkTheme);
	}
	//endregion

	//region IMPLEMENTS ROBOT INFOS
	@Override
	public void onRobotInfosReceived(LocalRobotInfos robotInfosResult) {
		// A null result counts as "not our robot" and sends the user to the question screen.
		if (robotInfosResult != null) {
			// Get current ssid
			String currentSSID = WifiUtils.getCurrentSsid(this);

			// On the home network any robot that answers is accepted, and its unique id replaces
			// the stored one.
			if (WifiUtils.ssidAreEquals(currentSSID, GSApplicationPrefHelper.getHomeWifiSsid())) {
				// We are on the home network
				// Lets save the robot unique id
				GSApplicationPrefHelper.setRobotId(robotInfosResult.getUniqueId());

				// The user can now control the robot
				CleaningHistoryActivity.Companion.start(this);

				// Special case when the same robot is found on another network
			} else if (!WifiUtils.isSmartFceOrBranerexSsid(currentSSID) && Objects.equals(robotInfosResult.getUniqueId(), GSApplicationPrefHelper.getRobotId())) {
				// Then we must update robot ssid to follow the current configuration
				// BE CAREFUL the UNIQUE ID MUST BE THE SAME
				GSApplicationPrefHelper.setHomeWifiSsid(WifiUtils.convertFormattedSsid(currentSSID));

				// The user can now control the robot
				CleaningHistoryActivity.Companion.start(this);
			} else {
				// Not our robot, ask the user what to do
				TroubleShootingsQuestionActivity.start(this, mWithDarkTheme);
			}
		} else {
			// No robot infos, ask the user what to do
			TroubleShootingsQuestionActivity.start(this, mWithDarkTheme);
		}
	}

	/**
	 * Only getRobotId is dispatched by this screen, so the other results are ignored.
	 */
	@Override public void onRobotStatusReceived(LocalRobotStatus status) {}
	@Override public void onRobotNameReceived(String name) {}
	@Override public void onLedChanged(boolean value) {}
	@Override public void onSoundChanged(boolean value) {}
	@Override public void onVoiceChanged(boolean value) {}
	@Override public void onChildLockChanged(boolean status) {}
	@Override public void onMapDisplayChanged(boolean status) {}
	@Override public void onNightModeChanged(boolean status) {}
	@Override public void onAutoModeChanged(boolean status) {}
	@Override public void onCarpetSettingsReceived(LocalCarpetSettings settings) {}
	@Override public void onFirmwareVersionsReceived(LocalRobotFirmwareVersions versions) {}
	@Override public void onZoneListReceived(ArrayList<?> zones) {}
	@Override public void onRoomListReceived(ArrayList<?> roomList) {}
	@Override public void onMopModeChanged(boolean state) {}
	@Override public void onWifiStatusReceived(LocalWifiStatus wifiStatus) {}
	@Override public void onFirmwareNameReceived(String name) {}
	@Override public void onCarpetBoostChanged(boolean status) {}
	@Override public void onAutoDustEmptyingFrequencyChanged(LocalAutoDustEmptyingFrequency value) {}
	@Override public void onMopWashFrequencyChanged(LocalMopWashFrequency value) {}
	@Override public void onMopDryingDurationChanged(LocalMopDryingDuration value) {}
	@Override public void onInfoRequestDone() {}
	@Override public void onOptionalFlagReceived(Boolean value) {}
	@Override public void onDoNotDisturbChanged(boolean state) {}
	@Override public void onPetModeChanged(boolean state) {}

	@Override
	public void onLocalRobotConnectionFailed () {

	}
	//endregion
}
