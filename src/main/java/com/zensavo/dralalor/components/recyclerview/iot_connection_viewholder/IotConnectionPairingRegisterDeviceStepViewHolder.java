/*
 * Step holder for the first step, registering the device: its action button asks the fragment to
 * perform REGISTER_DEVICE with no payload, and refreshState highlights the header while that state
 * is current and checks it once a later state is reached.
 */
package com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.aspitefal.R;
import com.zensavo.modchartev2.CharteUtils;

public class IotConnectionPairingRegisterDeviceStepViewHolder
        extends AbsIotConnectionPairingStepViewHolder
{

    public Button actionButton;

    /**
     * Equals position 0 of titleResIds, the register device title.
     */
    public static final int initialIndex = 0;

    public IotConnectionPairingRegisterDeviceStepViewHolder(FragmentActivity activity, View itemView, IotConnectionPairingFragment fragment) {
        super(activity, itemView, fragment);
    }

    @Override
    public final void bind(int index, IotConnectionPairingStepsAdapter.IotConnectionPairingState state) {
        super.bind(index, state);

        // Set again on each bind; the new lambda replaces the previous listener.
        actionButton.setOnClickListener(v ->
                fragment.performStep(IotConnectionPairingStepsAdapter.IotConnectionPairingState.REGISTER_DEVICE, null));
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_iot_connection_pairing_register_device_child;
    }

    @Override
    public final void refreshState(){
        if(currentState != null){
            // BUTTON_PUSH and INIT_PAIRING both mean registration is done, so they share the
            // checked look.
            switch (currentState){
                case BUTTON_PUSH:
                case INIT_PAIRING:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    checkView.setImageResource(R.drawable.checkbox_selected);
                    break;
                // REGISTER_DEVICE is the active step: accent colors and an empty check icon.
                case REGISTER_DEVICE:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_accent_color_main));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_accent_color_main));
                    checkView.setImageResource(R.drawable.checkbox);
                    break;
            }
        }
    }

}
