/*
 * Chooses the orientation in onCreate, after the superclass runs, from a boolean resource; the
 * sensor variants still let the device turn between the two landscape or the two portrait
 * directions.
 */
package com.zensavo.modchartev2.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.aspitefal.R;

/**
 * Base activity that locks the orientation: landscape on tablets, portrait otherwise.
 */
public abstract class GSThemeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.is_tablet)) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
