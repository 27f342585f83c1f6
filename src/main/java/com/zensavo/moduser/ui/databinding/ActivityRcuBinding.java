/*
 * View binding for the activity_rcu layout whose holder keeps only the root RelativeLayout;
 * inflate creates the tree and bind wraps it.
 */
package com.zensavo.moduser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivityRcuBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ActivityRcuBinding(RelativeLayout relativeLayout) {
        rootView = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityRcuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRcuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rcu, parent, false);
        // Passing attachToParent true with a null parent throws at addView; the one-argument
        // inflate avoids this by always passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRcuBinding bind(View root) {
        // A root that is not a RelativeLayout fails this cast with ClassCastException.
        return new ActivityRcuBinding((RelativeLayout) root);
    }
}
