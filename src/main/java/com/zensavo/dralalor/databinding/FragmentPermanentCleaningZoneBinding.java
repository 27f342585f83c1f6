package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Binding for layout/fragment_permanent_cleaning_zone: the drawing message, the map container and
 * the next button of the cleaning zone editor.
 */
public final class FragmentPermanentCleaningZoneBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final TextView tvMapCleaningZoneMessage;
    @NonNull public final FrameLayout flMapCleaningZoneContainer;
    @NonNull public final Button btnMapCleaningZoneNext;

    private FragmentPermanentCleaningZoneBinding(@NonNull View root) {
        this.rootLayout = (ConstraintLayout) root;
        this.tvMapCleaningZoneMessage = root.findViewById(R.id.tv_map_cleaning_zone_message);
        this.flMapCleaningZoneContainer = root.findViewById(R.id.fl_map_cleaning_zone_container);
        this.btnMapCleaningZoneNext = root.findViewById(R.id.btn_map_cleaning_zone_next);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPermanentCleaningZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentPermanentCleaningZoneBinding(inflater.inflate(R.layout.fragment_permanent_cleaning_zone, null, false));
    }
}
