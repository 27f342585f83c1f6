/*
 * Shows that the robot is joining the home Wi-Fi. It starts a frame animation, titles the screen
 * with the SSID the host activity reports, and on restart calls showWifiInProgress(false) on the
 * host. The error label is looked up, but nothing in this fragment changes it.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.aspitefal.R;

public class RobotConnectionInProgressWithHomeWifiFragment extends Fragment implements View.OnClickListener {

    public Button mRestartButton;
    public TextView mOupsTextView;
    public TextView mTitleTextView;
    public ImageView mAnimationIcon;

    @Override
    public void onClick(View v) {
        if (v == mRestartButton) {
            ((RobotConnectionActivity) getActivity()).showWifiInProgress(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_robot_connection_in_progress_with_home_wifi, null);

        // Animation
        mAnimationIcon = (ImageView) view.findViewById(R.id.iv_robot_connection_in_progress_with_home_wifi);
        // Requires the icon's background to be an AnimationDrawable; the animation starts once,
        // and nothing in this fragment stops it.
        AnimationDrawable anim = (AnimationDrawable) mAnimationIcon.getBackground();
        anim.start();

        mOupsTextView = (TextView) view.findViewById(R.id.tv_robot_connection_oups);

        mTitleTextView = (TextView) view.findViewById(R.id.tv_robot_connection_in_progress_with_home_wifi);
        // getActivity is read during onCreateView, while the fragment is attached, and it must be
        // a RobotConnectionActivity for the SSID lookup.
        String text = getString(R.string.wifi_connect_child_label_message, ((RobotConnectionActivity) getActivity()).getHomeWifiSsid());
        mTitleTextView.setText(text);

        mRestartButton = (Button) view.findViewById(R.id.btn_connection_with_home_wifi_restart);
        mRestartButton.setOnClickListener(this);

        return view;
    }

}
