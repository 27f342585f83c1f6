/*
 * Alert for a disabled build. It sets a fixed title and a right button in the negative colour. A
 * click on that button, like any click this listener receives, goes to exitApp, which kills the
 * app's own process.
 */
package com.norvavo.android.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

/**
 * Dialog for informing that disabled mode is ON
 */
public class DisableAppDialog extends AlertDialog implements View.OnClickListener {
	
	protected DisableAppDialog() {
		super(null);
	}

	@Override
	public void setupTitle(TextView title) {
		super.setupTitle(title);
		title.setText(R.string.applause_disabled_build_title);
	}
	
	@Override
	public void setupBody(TextView body) {
		super.setupBody(body);
		throw null;
	}
	
	@Override
	public void setupRightButton(Button right) {
		super.setupRightButton(right);
		right.setText(R.string.applause_disabled_build_kill_button);
		right.setTextColor(getNegativeColor());
		right.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View v) {
		exitApp();
	}
	
	@Override
	public final void exitApp() {
		// Ends the process at once; no activity lifecycle callbacks run afterwards.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
