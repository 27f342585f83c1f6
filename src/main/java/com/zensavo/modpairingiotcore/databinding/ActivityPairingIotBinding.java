/*
 * Wraps the RelativeLayout root of activity_pairing_iot as a view binding. inflate passes a null
 * parent with attachToRoot false, so the returned root is detached and the caller must attach it
 * to a window or parent.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivityPairingIotBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public ActivityPairingIotBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ActivityPairingIotBinding inflate(LayoutInflater inflater) {
        return new ActivityPairingIotBinding(
            (RelativeLayout) inflater.inflate(R.layout.activity_pairing_iot, null, false));
    }
}
