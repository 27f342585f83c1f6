package com.zensavo.dralalor.troubleshootings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.utils.WifiUtils;
import com.zensavo.modchartev2.CharteUtils;

import java.util.Locale;

/**
 * Asks whether the user sees the robot's own Wi-Fi network, first offering the Wi-Fi settings and
 * then Yes/No answers. The theme flag from the caller also picks the analytics section,
 * troubleshooting or recovery.
 */
public class TroubleShootingsQuestionActivity extends AbsCustomActionBarActivity implements View.OnClickListener {

	private static final String ARGUMENT_WITH_DARK_THEME = "argument_with_dark_theme";

	/**
	 * Animation
	 */
	private ImageView mIVAnimated0, mIVAnimated1, mIVAnimated2;

	private TextView mTVTitle;

	private LinearLayout mLayoutYesNoButtons;

	private Button mBtnGoToSettings, mBtnNo, mBtnYes;

	/**
	 * False shows the settings button; true shows the Yes/No pair. It is kept across recreation
	 * through the saved instance state.
	 */
	private boolean mMustDisplayYesNoButtons = false;

	private boolean mWithDarkTheme;

	/**
	 * Starter
	 */
	public static void start(Context context, boolean withDarkTheme) {
		// The extra defaults to true on the reading side, so a caller that leaves it out gets the
		// dark theme.
		Intent starter = new Intent(context, TroubleShootingsQuestionActivity.class);
		starter.putExtra(ARGUMENT_WITH_DARK_THEME, withDarkTheme);
		context.startActivity(starter);
	}

	//region Activity lifeCycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate because the base class may ask isDarkTheme() while it sets
		// up; the field must already hold the right value by then.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mWithDarkTheme = extras.getBoolean(ARGUMENT_WITH_DARK_THEME, true);
		} else {
			mWithDarkTheme = true;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_troubleshootings_question);

		// Hide the home button
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		mIVAnimated0 = (ImageView) findViewById(R.id.iv_troubleshootings_question_0);
		mIVAnimated1 = (ImageView) findViewById(R.id.iv_troubleshootings_question_1);
		mIVAnimated2 = (ImageView) findViewById(R.id.iv_troubleshootings_question_2);
		mLayoutYesNoButtons = (LinearLayout) findViewById(R.id.ll_troubleshootings_question_yes_no_buttons);
		mTVTitle = (TextView) findViewById(R.id.tv_troubleshootings_question_title);
		mBtnGoToSettings = (Button) findViewById(R.id.btn_troubleshootings_question_settings);
		mBtnNo = (Button) findViewById(R.id.btn_troubleshootings_question_no);
		mBtnYes = (Button) findViewById(R.id.btn_troubleshootings_question_yes);

		mBtnGoToSettings.setOnClickListener(this);
		mBtnNo.setOnClickListener(this);
		mBtnYes.setOnClickListener(this);

		// Restored before checkButtonsVisibility and constructTextViewStyle, which both branch on
		// this flag.
		if (savedInstanceState != null) {
			mMustDisplayYesNoButtons = savedInstanceState.getBoolean("mMustDisplayYesNoButtons");
		}
		checkButtonsVisibility();
		constructTextViewStyle();

		// Customize the theme if necessary
		if (!mWithDarkTheme) {
			enableLightTheme();
		}
		initSebAnaElement();
	}

	private void initSebAnaElement() {
		if(mWithDarkTheme) {
			setSebAnaSectionLabel("troubleshooting");
			setSebAnaElementType("troubleshooting_access_point");
		}else {
			setSebAnaSectionLabel("recovery");
			setSebAnaElementType("recovery_access_point");
		}
	}

	/**
	 * Replace colors to set a white theme
	 */
	private void enableLightTheme () {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_troubleshootings_question);
		layout.setBackgroundColor(CharteUtils.getColor(this, R.attr.gs_background_color_complementary));

		// Title
		int titleColor = CharteUtils.getColor(this, R.attr.gs_content_color_dark);
		mTVTitle.setTextColor(titleColor);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restart the animation
		mIndexAnimation = 0;
		startAnimation();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Cancel any ongoing "delayed" animation
		cancelAnimationHandlerIfNeeded();

		// Reset animation index
		mIndexAnimation = -1;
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

	//region ANIMATION
	/**
	 * Handler object that will be used to perform nice animation,
	 * "1...2...3..."
	 */
	private Handler mHandlerAnimation;
	private Runnable mRunnableAnimation;

	/**
	 * The current index of the animation (goes from 0 to 3, then resets to 0),
	 * this cycle will be done until the user quits the screen. -1 means stopped.
	 */
	private int mIndexAnimation = 0;

	/**
	 * Start the animation process
	 * 1, then 2, then 3, then back to 1 in an endless loop
	 * until it's stopped
	 */
	private void startAnimation () {

		// Steps 0 to 3: hide all, then show image 0, 1 and 2 in turn, then go back to 0. With -1,
		// no case matches and no step is posted, so the loop stops.
		switch (mIndexAnimation) {
			case 0:
				// First display
				mIVAnimated0.setVisibility(View.INVISIBLE);
				mIVAnimated1.setVisibility(View.INVISIBLE);
				mIVAnimated2.setVisibility(View.INVISIBLE);

				mIndexAnimation++;
				break;
			case 1:
				// Second display
				mIVAnimated0.setVisibility(View.VISIBLE);

				mIndexAnimation++;
				break;
			case 2:
				// Third display
				mIVAnimated1.setVisibility(View.VISIBLE);

				mIndexAnimation++;
				break;
			case 3:
				// Fourth display
				mIVAnimated2.setVisibility(View.VISIBLE);

				mIndexAnimation = 0;
				break;
		}

		// Each step posts the next one after anim_duration. onPause cancels only the runnable
		// posted last, so only one may be pending at a time.
		if (mIndexAnimation != -1) {
			// Handler creation
			mRunnableAnimation = new Runnable() {
				@Override
				public void run() {
					startAnimation();
				}
			};
			// A new Handler is made for each step. cancelAnimationHandlerIfNeeded removes
			// callbacks only from the handler stored here.
			mHandlerAnimation = new Handler();
			mHandlerAnimation.postDelayed(mRunnableAnimation, getResources().getInteger(R.integer.anim_duration));
		}
	}

	/**
	 * If there is still a handler that have not been executed,
	 * it clears it and its delegate (the runnable)
	 */
	private void cancelAnimationHandlerIfNeeded () {
		// A null handler means nothing was posted, or it was already cancelled, so calling this
		// twice is harmless.
		if (mHandlerAnimation != null) {
			mHandlerAnimation.removeCallbacks(mRunnableAnimation);
			mRunnableAnimation = null;
			mHandlerAnimation = null;
		}
	}
	//endregion

	/**
	 * Check the layouts visibility
	 */
	private void checkButtonsVisibility () {
		if (mMustDisplayYesNoButtons) {
			mBtnGoToSettings.setVisibility(View.GONE);
			mLayoutYesNoButtons.setVisibility(View.VISIBLE);
		} else {
			mBtnGoToSettings.setVisibility(View.VISIBLE);
			mLayoutYesNoButtons.setVisibility(View.GONE);
		}
	}

	/**
	 * Save status before being killed
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("mMustDisplayYesNoButtons", mMustDisplayYesNoButtons);
	}

	/**
	 * Construct the textView style with the bold label
	 */
	private void constructTextViewStyle() {
		StringBuilder builder;

		String firstText;
		if (mMustDisplayYesNoButtons) {
			firstText = getString(R.string.troubleshooting_question_second_first_part_label_message);
		} else {
			firstText = getString(R.string.troubleshooting_question_first_first_part_label_message_android);
		}

		String secondText;
		if (mMustDisplayYesNoButtons) {
			secondText = getString(R.string.troubleshooting_question_second_second_part_label_message);
		} else {
			secondText = getString(R.string.troubleshooting_question_first_second_part_label_message_android);
		}

		// Construct the text to be printed
		String boldText = WifiUtils.ROBOT_PREFIX_SSID.toUpperCase(Locale.getDefault());
		builder = new StringBuilder(firstText).append(" ").append(boldText).append(" ").append(secondText);

		// Set the bold span
		Spannable wordToSpan = new SpannableStringBuilder(builder.toString());
		StyleSpan spanStyle = new StyleSpan(Typeface.BOLD);
		// The span covers the prefix exactly: it starts at firstText.length() + 1, after the
		// separating space, and spans boldText.length() characters. For example, a 10-character
		// first part and a 4-character prefix give the range [11, 15). A change to the join order
		// or separators must update these offsets.
		wordToSpan.setSpan(spanStyle, firstText.length() + 1, firstText.length() + 1 + boldText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		mTVTitle.setText(wordToSpan);
	}

	/**
	 * On Click method
	 */
	@Override
	public void onClick(View v) {
		if (v == mBtnGoToSettings) {
			// The settings screen opens on top. The layout and text switch to the Yes/No question
			// at once, so they are already shown when the user returns.
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

			// Update the layout
			mMustDisplayYesNoButtons = true;
			checkButtonsVisibility();

			// Update the text view message
			constructTextViewStyle();
		} else if (v == mBtnNo) {
			// Choosing No leads to the reset screen with the same theme, and this screen is
			// closed.
			TroubleShootingsResetActivity.start(this, mWithDarkTheme);

			finish();
		} else if (v == mBtnYes) {
			// Choosing Yes clears the paired flag so that RobotConnectionActivity runs a new
			// pairing. This screen then finishes and leaves the back stack.
			GSApplicationPrefHelper.setRobotAlreadyPaired(false);
			RobotConnectionActivity.start(this);

			finish();
		}
	}

	@Override
	protected boolean isDarkTheme() {
		return mWithDarkTheme;
	}
}
