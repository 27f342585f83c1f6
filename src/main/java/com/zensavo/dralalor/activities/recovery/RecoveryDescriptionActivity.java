/*
 * Intro screen for the recovery flow. onCreate fills the description text with the robot name and
 * wires the start button. It also sets the SebAna element type and section label. A tap on the
 * button opens RecoveryUpdatingActivity, which runs the actual update steps.
 */
package com.zensavo.dralalor.activities.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;

public class RecoveryDescriptionActivity extends AbsCustomActionBarActivity
                                         implements View.OnClickListener{

    private Button mBtnStartRecovery;

    @Override
    protected boolean isDarkTheme() {
        return false;
    }

    public static void start(Context context){
        Intent intent = new Intent(context, RecoveryDescriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_description);

        ((TextView) findViewById(R.id.tv_recovery_description)).setText(getString(R.string.recovery_label_description, GSApplicationPrefHelper.getNameOfRobot(), GSApplicationPrefHelper.getNameOfRobot()));
        // The button is kept in a field so onClick can tell it apart from other views by
        // reference.
        mBtnStartRecovery = (Button) findViewById(R.id.btn_recovery_start);
        mBtnStartRecovery.setOnClickListener(this);

        initSebAnaElement();
    }

    private void initSebAnaElement() {
        setSebAnaElementType("recovery_main");
        setSebAnaSectionLabel("recovery");
    }

    @Override
    public void onClick(View v) {
        // Compares by identity; this activity is registered as click listener only on this button,
        // so no other view should arrive here.
        if(v == mBtnStartRecovery){
            RecoveryUpdatingActivity.start(RecoveryDescriptionActivity.this);
        }
    }
}
