/*
 * Hosts the account and robot naming form in a single fragment container and shows the action bar
 * without a home or up button. The form fragment is added only on first creation; on recreation
 * the fragment manager restores it. As a step of the setup flow it reports that it cannot be
 * skipped, and it receives the sync callbacks without acting on them.
 */
package com.zensavo.dralalor.activities.configuration;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.fragments.robot_connection.AccountRobotNameFragment;
import com.zensavo.aspitefal.R;
import com.zensavo.modcore.callback.GSSyncCallback;

/**
 * Activity that handle account and appliance information filling
 */
public class AccountRobotNameActivity extends AbsCustomActionBarActivity implements GSSyncCallback {

    /**
     * Account step id
     */
    public static final int ACCOUNT_STEP_ID = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_account_robot_name);
        // A non-null bundle means the system is restoring the activity together with its
        // fragments, so adding the fragment again would stack a second form in the container.
        if (savedInstanceState == null) {
            final FragmentManager fm = this.getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_account_creation_frag_container, new AccountRobotNameFragment(), null);
            ft.commit();
        }
        this.getSupportActionBar().setHomeButtonEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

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
    public final boolean handleBackPress() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSyncStarted() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSyncFinished() {
    }
}
