/*
 * Greets the user at the start of robot connection. The connect button's label carries the stored
 * robot name, and a click moves the host RobotConnectionActivity to its next step.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.aspitefal.R;

public class RobotConnectionHelloFragment extends Fragment implements View.OnClickListener {

    public Button mConnectButton;

    @Override
    public void onClick(View v) {
        // The host must be a RobotConnectionActivity, or the cast throws.
        if (v == mConnectButton) {
            ((RobotConnectionActivity) getActivity()).goToNextStep();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_robot_connection_hello, null);

        mConnectButton = (Button) view.findViewById(R.id.btn_hello_child_connect);
        mConnectButton.setOnClickListener(this);
        // The text set here replaces whatever label the layout gives the button.
        mConnectButton.setText(getString(R.string.hello_child_button_title, GSApplicationPrefHelper.getRobotName()));
        return view;
    }
}
