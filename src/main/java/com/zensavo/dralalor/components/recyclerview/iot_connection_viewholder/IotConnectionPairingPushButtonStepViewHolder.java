/*
 * Step holder that waits out a countdown and then reports the BUTTON_PUSH step to the fragment.
 * When refreshState sees BUTTON_PUSH, it sets waiting and calls startCountdown. That method posts
 * itself once per second, lowering countdown and showing it on progressView, until countdown is
 * zero or waiting is cleared. It then clears waiting and calls performStep.
 */
package com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter;
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment;
import com.zensavo.aspitefal.R;
import com.zensavo.modchartev2.CharteUtils;

public class IotConnectionPairingPushButtonStepViewHolder extends AbsIotConnectionPairingStepViewHolder {

    public DonutProgress progressView;
    public int countdown;
    public boolean waiting;

    public IotConnectionPairingPushButtonStepViewHolder(FragmentActivity activity, View itemView, IotConnectionPairingFragment fragment) {
        super(activity, itemView, fragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_iot_connection_pairing_button_push_child;
    }

    @Override
    public final void refreshState(){
        if(currentState != null){
            switch (currentState){
                case BUTTON_PUSH:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_accent_color_main));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_accent_color_main));

                    // The waiting flag stops repeated refreshes from starting a second one-second
                    // chain while one is running.
                    if(!waiting) {
                        waiting = true;
                        startCountdown();
                    }
                    break;
                case INIT_PAIRING:
                case REGISTER_DEVICE:
                    indexView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    titleView.setTextColor(CharteUtils.resolveThemeAttrData(activity, R.attr.gs_content_color_dark));
                    checkView.setImageResource(R.drawable.checkbox);
                    break;
            }
        }
    }

    public final void startCountdown(){
        // With countdown 3 the callbacks leave 2, 1 and 0, and the call made from the third sees 0
        // and reports the step about three seconds after the start. A countdown of 0 reports at
        // once, and clearing waiting ends the chain early but still reports.
        if(waiting && countdown > 0) {
            // tick the countdown once per second
            new Handler().postDelayed(() -> {
                countdown--;
                updateProgress();
                startCountdown();
            }, 1000);
        }
        else {
            waiting = false;
            fragment.performStep(IotConnectionPairingStepsAdapter.IotConnectionPairingState.BUTTON_PUSH, null);
        }
    }

    public final void updateProgress(){
        progressView.setSuffixText("s");
        // The progress value is the seconds left, shown with an "s" suffix.
        progressView.setProgress(countdown);
    }

}
