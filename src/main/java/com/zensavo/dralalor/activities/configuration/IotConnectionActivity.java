/*
 * Drives the screen that connects the robot to its cloud server in two fragment stages within one
 * container. It starts with the intro fragment and a next button whose title includes the stored
 * robot name. Tapping the button swaps in the pairing fragment on the back stack and hides the
 * button. The button's visibility is written to the saved state and read back on recreation, so
 * the hidden state survives rotation. The step widget is set to step 2, the step cannot be
 * skipped, and system back presses are ignored.
 */
package com.zensavo.dralalor.activities.configuration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionIntroFragment;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.dralalor.widget.RegisterStepsWidget;
import com.zensavo.aspitefal.R;

/**
 * Activity that handles the robot connection to its cloud server.
 */
public class IotConnectionActivity extends AbsCustomActionBarActivity implements View.OnClickListener {

    /**
     * Button to start pairing process
     */
    public Button nextButton;

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean canSkipStep() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_iot_connection);
        // The action bar can be absent, so it is checked before the home and up buttons are
        // hidden.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setHomeButtonEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        if (savedInstanceState == null) {
            final FragmentManager fm = this.getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_iot_connection_frag_container, new IotConnectionIntroFragment(), null);
            ft.commit();
        }
        this.nextButton = (Button) this.findViewById(R.id.btn_iot_connection_intro_next_step);
        // The robot name is passed as the format argument of the button title string.
        this.nextButton.setText(this.getString(R.string.iot_connection_intro_button_title, GSApplicationPrefHelper.getRobotName()));
        this.nextButton.setOnClickListener(this);
        ((RegisterStepsWidget) this.findViewById(R.id.rsw_iot_connection)).setCurrentStep(2);

        // Without saved state the button keeps the visibility set in its layout. On restore it is
        // made visible or gone to match the flag that onSaveInstanceState stored.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("argument_saved_instance_state_btn_next_visibility")) {
                this.nextButton.setVisibility(View.VISIBLE);
            } else {
                this.nextButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        if (view == this.nextButton) {
            final FragmentManager fm = this.getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_iot_connection_frag_container, new IotConnectionPairingFragment(), null);
            ft.addToBackStack(null);
            ft.commit();
            // Hidden so that the pairing fragment cannot be pushed a second time.
            this.nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("argument_saved_instance_state_btn_next_visibility", this.nextButton.getVisibility() == View.VISIBLE);
    }
}
