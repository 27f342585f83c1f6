package com.zensavo.dralalor.troubleshootings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.modchartev2.CharteUtils;

/**
 * Tells the user to reset the robot, whose stored name is shown in the title. OK clears the
 * pairing and starts the robot search.
 */
public class TroubleShootingsResetActivity extends AbsCustomActionBarActivity implements View.OnClickListener {

	private static final String ARGUMENT_WITH_DARK_THEME = "argument_with_dark_theme";

	private TextView mTVTitle;

	private Button mBtnResetOk;

	private boolean mWithDarkTheme;

	//region Activity lifeCycle
	/**
	 * Starter
	 */
	public static void start(Context context, boolean withDarkTheme) {
		Intent starter = new Intent(context, TroubleShootingsResetActivity.class);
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
		setContentView(R.layout.activity_troubleshootings_reset);

		// Hide the home button
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		mTVTitle = (TextView) findViewById(R.id.tv_troubleshootings_reset_title);
		// The stored robot name fills the placeholder in the title string.
		mTVTitle.setText(getString(R.string.troubleshooting_reset_label_title, GSApplicationPrefHelper.getNameOfRobot()));

		mBtnResetOk = (Button) findViewById(R.id.btn_troubleshootings_reset_ok);
		mBtnResetOk.setOnClickListener(this);

		// Customize the theme if necessary
		if (!mWithDarkTheme) {
			// Runs after the views are bound, because it recolours mTVTitle and the subtitle.
			enableLightTheme();
		}
		initSebAnaElement();
	}

	private void initSebAnaElement() {
		if(mWithDarkTheme) {
			setSebAnaSectionLabel("troubleshooting");
			setSebAnaElementType("troubleshooting_reset");
		}else {
			setSebAnaSectionLabel("recovery");
			setSebAnaElementType("recovery_reset");
		}
	}

	/**
	 * Replace color to set a white theme
	 */
	private void enableLightTheme () {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_troubleshootings_reset);
		layout.setBackgroundColor(CharteUtils.getColor(this, R.attr.gs_background_color_complementary));

		int textColor = CharteUtils.getColor(this, R.attr.gs_content_color_dark);
		// Title
		mTVTitle.setTextColor(textColor);
		// Subtitle
		TextView subtitle = (TextView) findViewById(R.id.tv_troubleshootings_reset_subtitle);
		subtitle.setTextColor(textColor);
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
	public void onClick(View v) {
		// Unlike the question screen, this one does not finish after starting the search, so it
		// stays on the back stack.
		if (v == mBtnResetOk) {
			// Reset stored values
			GSApplicationPrefHelper.setRobotAlreadyPaired(false);
			// Go to the robot search activity
			RobotConnectionActivity.start(this);
		}
	}

	@Override
	protected boolean isDarkTheme() {
		return mWithDarkTheme;
	}
}
