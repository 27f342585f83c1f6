/*
 * Shows the IoT connection intro. It starts the image's frame animation, puts the stored robot
 * name into the title, and tags the screen for analytics as section iot, element iot_presentation.
 */
package com.zensavo.dralalor.fragments.iot_connection;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavo.dralalor.analytics.DralalorTrackedFragment;
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper;
import com.zensavo.aspitefal.R;

public class IotConnectionIntroFragment extends DralalorTrackedFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message;

        // With a null parent, the layout parameters of the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_iot_connection_intro, null);

        // Animation
        ImageView image = (ImageView) view.findViewById(R.id.iv_iot_connection_intro);
        // The cast requires the image's background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable anim = (AnimationDrawable) image.getBackground();
        anim.start();

        TextView titleTv = (TextView) view.findViewById(R.id.tv_iot_connection_intro_title);
        message = getString(R.string.iot_connection_intro_label_message, GSApplicationPrefHelper.getRobotName());
        titleTv.setText(message);

        // Analytics
        setSectionLabel("iot");
        setElementType("iot_presentation");

        return view;
    }
}
