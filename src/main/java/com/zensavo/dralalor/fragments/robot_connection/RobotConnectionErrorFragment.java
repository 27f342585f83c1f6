/*
 * Shows the connection error step. Four troubleshooting labels are each formatted from their own
 * string resource with the stored robot name, and a button moves the host RobotConnectionActivity
 * to its next step.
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

public class RobotConnectionErrorFragment extends Fragment implements View.OnClickListener {

    public Button mErrorButton;

    @Override
    public void onClick(View v) {
        // There are no braces, so only the next line belongs to this if.
        if (v == mErrorButton)
            ((RobotConnectionActivity) getActivity()).goToNextStep();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message;

        // Inflated with no parent, so the layout parameters of the XML root are ignored.
        View view = inflater.inflate(R.layout.fragment_robot_connection_error, null);

        TextView errorBatterieTV = (TextView) view.findViewById(R.id.tv_robot_connection_error_batterie);
        // The robot name is read again for each label, so all four show whatever name is stored
        // when the view is created.
        message = getString(R.string.connection_error_child_first_label_message, GSApplicationPrefHelper.getRobotName());
        errorBatterieTV.setText(message);

        TextView errorSmartphoneTV = (TextView) view.findViewById(R.id.tv_robot_connection_error_smartphone);
        message = getString(R.string.connection_error_child_second_label_message, GSApplicationPrefHelper.getRobotName());
        errorSmartphoneTV.setText(message);

        TextView errorTurnOnTV = (TextView) view.findViewById(R.id.tv_robot_connection_error_turn_on);
        message = getString(R.string.connection_error_child_third_label_message, GSApplicationPrefHelper.getRobotName());
        errorTurnOnTV.setText(message);

        TextView errorResetTV = (TextView) view.findViewById(R.id.tv_robot_connection_error_reset);
        message = getString(R.string.connection_error_child_fourth_label_message, GSApplicationPrefHelper.getRobotName());
        errorResetTV.setText(message);

        // The button is found last; onClick compares against this field, so clicks on any other
        // view do nothing.
        mErrorButton = (Button) view.findViewById(R.id.btn_robot_connection_error);
        mErrorButton.setOnClickListener(this);
        return view;
    }
}
