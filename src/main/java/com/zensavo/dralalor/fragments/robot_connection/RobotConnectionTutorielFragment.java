/*
 * Shows the tutorial step of the robot connection flow and hands control back to the host
 * RobotConnectionActivity when its button is tapped. Both labels are filled from format strings:
 * the first with a literal upper-cased in the default locale and the app name, the second with the
 * robot name from preferences.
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

import java.util.Locale;

public class RobotConnectionTutorielFragment extends Fragment implements View.OnClickListener {
  public Button tutorialButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_robot_connection_tutoriel, null);

    ((TextView) view.findViewById(R.id.tv_robot_connection_tuto)).setText(getString(
        R.string.tutoriel_child_first_label_message,
        "smartfce".toUpperCase(Locale.getDefault()),
        getString(R.string.app_name)));
    ((TextView) view.findViewById(R.id.tv_robot_connection_tuto_second_label)).setText(getString(
        R.string.tutoriel_child_second_label_message_android, GSApplicationPrefHelper.getRobotName()));
    tutorialButton = (Button) view.findViewById(R.id.btn_robot_connection_tuto);
    tutorialButton.setOnClickListener(this);

    return view;
  }

  @Override
  public void onClick(View view) {

    // Only this button is listened to; the host must be a RobotConnectionActivity or the cast
    // throws ClassCastException at click time.
    if (view == tutorialButton) {
      ((RobotConnectionActivity) getActivity()).goToNextStep();
    }
  }
}
