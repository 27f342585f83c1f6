/*
 * Collects the robot's name during account setup. A click on the save button stores the typed
 * name, or the default name when the field is empty. It then starts RobotConnectionActivity and
 * finishes the host, which must be an AccountRobotNameActivity.
 */
package com.zensavo.dralalor.fragments.robot_connection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zensavo.dralalor.activities.configuration.AccountRobotNameActivity;
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;
import com.zensavo.dralalor.analytics.DralalorTrackedFragment;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.widget.EditTextCharCountWidget;
import com.zensavo.aspitefal.R;

public class AccountRobotNameFragment extends DralalorTrackedFragment implements View.OnClickListener {

    public Button mSaveButton;
    public EditTextCharCountWidget mRobotNameEdittext;

    @Override
    public void onClick(View v) {
        // onCreateView registers this listener only on the save button, and this check ignores
        // clicks from any other view.
        if (v == mSaveButton) {
            AccountRobotNameActivity activity = (AccountRobotNameActivity) getActivity();
            String robotName = mRobotNameEdittext.getText();
            // Fall back to the default name when nothing was entered
            if (robotName.length() > 0) {
                GSApplicationPrefHelper.Companion.setRobotName(robotName);
            } else {
                GSApplicationPrefHelper.Companion.setRobotName(activity.getString(R.string.robot_default_name));
            }
            // The next screen is started before this activity finishes, so pressing Back does not
            // lead back to the name step.
            activity.startActivity(new Intent(activity, RobotConnectionActivity.class));
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_creation_second_step, null);

        mSaveButton = (Button) view.findViewById(R.id.btn_account_child_save);
        mSaveButton.setOnClickListener(this);

        mRobotNameEdittext = (EditTextCharCountWidget) view.findViewById(R.id.etccw_account_child_name_robot);

        setSectionLabel("account");
        setElementType("account_robot_name");

        return view;
    }
}
