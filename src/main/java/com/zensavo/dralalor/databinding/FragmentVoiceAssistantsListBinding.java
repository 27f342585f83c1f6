/*
 * Wraps a ConstraintLayout root for getRoot. It offers no inflate or bind, so callers build it
 * from views they already hold.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentVoiceAssistantsListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentVoiceAssistantsListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView voiceAssistantsListRecyclerView
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root instance passed to the constructor.
        return this.rootLayout;
    }
}
