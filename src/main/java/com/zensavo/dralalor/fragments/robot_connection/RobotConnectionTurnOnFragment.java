/*
 * Shows the robot turn-on step of the connection flow, with a message naming the robot stored in
 * preferences. The fragment is the one click listener for both targets. The know-more text starts
 * MoreInformationActivity with a title and the TURN_ON information kind. The validate button asks
 * the host RobotConnectionActivity to go to its next step, so the fragment must be hosted by that
 * activity.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.dralalor.activities.configuration.MoreInformationActivity;
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.aspitefal.R;

public class RobotConnectionTurnOnFragment extends Fragment implements View.OnClickListener {

    public TextView knowMoreView;
    public Button validateButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent; the fragment manager attaches the view this method returns, so
        // it is not added here.
        View view = inflater.inflate(R.layout.fragment_robot_connection_turn_on, null);

        ((TextView) view.findViewById(R.id.tv_turn_on_message))
                .setText(getString(R.string.turn_on_child_label_message,
                        GSApplicationPrefHelper.getRobotName()));
        knowMoreView = view.findViewById(R.id.tv_turn_on_know_more);
        knowMoreView.setOnClickListener(this);
        validateButton = view.findViewById(R.id.btn_turn_on_validate);
        validateButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {

        // Views are matched by identity against the fields set in onCreateView, so a click on any
        // other view does nothing.
        if (view == knowMoreView) {
            Context context = getContext();
            String title = getString(R.string.turn_on_detail_child_label_title);
            MoreInformationActivity.WhatInformation information = MoreInformationActivity.WhatInformation.TURN_ON;
            Intent intent = new Intent(context, MoreInformationActivity.class);
            intent.putExtra("argument_title", title);
            intent.putExtra("argument_what_information", information);
            context.startActivity(intent);
        } else if (view == validateButton) {
            ((RobotConnectionActivity) getActivity()).goToNextStep();
        }
    }
}
