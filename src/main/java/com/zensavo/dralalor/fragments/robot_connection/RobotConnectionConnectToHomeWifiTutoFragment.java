/*
 * Shows the home Wi-Fi tutorial step with the robot's name in its title; its button moves the host
 * RobotConnectionActivity to the next step.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.aspitefal.R;

public class RobotConnectionConnectToHomeWifiTutoFragment extends Fragment implements View.OnClickListener {

    public Button mConnectButton;

    @Override
    public void onClick(View v) {
        // The host activity is cast to RobotConnectionActivity, so this fragment works only inside
        // that activity.
        if (v == mConnectButton) {
            ((RobotConnectionActivity) getActivity()).goToNextStep();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message;

        View view = inflater.inflate(R.layout.fragment_robot_connection_connect_to_home_wifi_tuto, null);

        TextView titleTV = (TextView) view.findViewById(R.id.tv_robot_connection_connect_home_wifi_tuto_title);
        // The saved robot name fills the format argument of the title string resource.
        message = getString(R.string.multi_device_wifi_child_title_label,
                GSApplicationPrefHelper.getRobotName());
        titleTV.setText(message);

        // Clicks come back to onClick, which compares the clicked view against this field.
        mConnectButton = (Button) view.findViewById(R.id.btn_robot_connection_connect_home_wifi_tuto);
        mConnectButton.setOnClickListener(this);

        return view;
    }
}
