/*
 * Shows the phone connecting to the robot with a three-icon animation. animateStep moves animStep
 * through a four-tick cycle and posts itself again through a new Handler after the anim_duration
 * delay. onResume restarts the cycle at 0; onPause removes the pending callback and sets animStep
 * to -1, which stops it. showConnectingState resets the screen to its connecting look, and the
 * restart button calls showWifiInProgress(true) on the host RobotConnectionActivity.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.aspitefal.R;

public class RobotConnectionInProgressWithRobotFragment extends Fragment implements View.OnClickListener{

    public Handler animHandler;
    public Runnable animRunnable;
    /**
     * Ranges over 0 to 3 while animating; -1 means stopped and is set in onPause.
     */
    public int animStep = 0;
    public Button mRestartButton;
    public TextView mOupsTextView;
    public TextView mTextView;
    public ImageView mIconView0;
    public ImageView mIconView1;
    public ImageView mIconView2;
    public ImageView mLostIcon;
    public RelativeLayout mContentLayout;

    public void showConnectingState() {
        // Check if minimum state of fragment is filled
        Activity activity = getActivity();
        // Runs only when the fragment has a host and these views exist, so calls made before
        // onCreateView leave the screen untouched.
        if (activity != null && mContentLayout != null && mLostIcon != null && mRestartButton != null && mTextView != null) {
            // Show the content layout with the listening animation
            mContentLayout.setVisibility(View.VISIBLE);
            // Hide lost icon
            mLostIcon.setVisibility(View.GONE);
            // Hide restart button
            mRestartButton.setVisibility(View.GONE);
            // Hide err label
            mOupsTextView.setVisibility(View.GONE);
            // Change title
            mTextView.setText(getString(R.string.connection_child_in_progress_label_message, GSApplicationPrefHelper.getRobotName()));
        }
    }

    public void animateStep() {

        // Trace: 0 hides all three icons, 1 shows the first, 2 the second, and 3 the third before
        // wrapping to 0, so the icons fill up and then clear. With -1 no case matches and nothing
        // changes.
        switch (animStep) {
            case 0:
                mIconView0.setVisibility(View.INVISIBLE);
                mIconView1.setVisibility(View.INVISIBLE);
                mIconView2.setVisibility(View.INVISIBLE);
                animStep++;
                break;
            case 1:
                mIconView0.setVisibility(View.VISIBLE);
                animStep++;
                break;
            case 2:
                mIconView1.setVisibility(View.VISIBLE);
                animStep++;
                break;
            case 3:
                mIconView2.setVisibility(View.VISIBLE);
                animStep = 0;
                break;
        }

        if (animStep != -1) {
            // Schedule the next step only if the animation hasn't been stopped.
            animRunnable = new Runnable() {

                @Override
                public void run() {
                    animateStep();
                }
            };

            // A new Handler and Runnable are made on each tick, and only the latest are kept; the
            // earlier post has already run, so this one pending callback is all that onPause has
            // to remove.
            animHandler = new Handler();
            // The delay comes from the anim_duration integer resource; getResources needs the
            // fragment to be attached.
            animHandler.postDelayed(animRunnable, getResources().getInteger(R.integer.anim_duration));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRestartButton) {
            ((RobotConnectionActivity) getActivity()).showWifiInProgress(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_robot_connection_in_progress_with_robot, null);

        mIconView0 = (ImageView) view.findViewById(R.id.iv_robot_connection_in_progress_0);
        mIconView1 = (ImageView) view.findViewById(R.id.iv_robot_connection_in_progress_1);
        mIconView2 = (ImageView) view.findViewById(R.id.iv_robot_connection_in_progress_2);
        mLostIcon = (ImageView) view.findViewById(R.id.iv_robot_connection_lost);

        mContentLayout = (RelativeLayout) view.findViewById(R.id.rl_robot_connection_in_progress);

        mOupsTextView = (TextView) view.findViewById(R.id.tv_robot_connection_oups);
        mTextView = (TextView) view.findViewById(R.id.tv_robot_connection_in_progress_with);

        mRestartButton = (Button) view.findViewById(R.id.btn_connection_with_robot_restart);
        mRestartButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the -1 left by onPause; without this, animateStep would neither change the icons
        // nor reschedule.
        animStep = 0;
        animateStep();
        showConnectingState();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animHandler != null) {
            animHandler.removeCallbacks(animRunnable);
            animRunnable = null;
            animHandler = null;
        }
        // With -1, a call to animateStep after pausing skips every case and posts nothing.
        animStep = -1;
    }
}
