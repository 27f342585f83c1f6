/*
 * Click handler that moves the scheduling configuration fragment up one level in its navigation
 * graph by asking the fragment's NavController to navigate up.
 */
package com.zensavo.modscheduling.ui.configuration;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final SchedulingConfigurationFragment fragment;

    public NavigateUpClickListener(SchedulingConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
