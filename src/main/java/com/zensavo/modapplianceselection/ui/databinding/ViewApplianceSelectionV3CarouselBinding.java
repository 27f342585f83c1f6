/*
 * Binds the carousel layout: a ConstraintLayout root containing a RecyclerView and a
 * FeatureCoverFlow from the coverflow library. inflate loads view_appliance_selection_v3_carousel
 * and calls bind. bind looks up rvAppliances, then vCarousel, and throws on the first one absent.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

public final class ViewApplianceSelectionV3CarouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAppliances;

    @NonNull
    public final FeatureCoverFlow vCarousel;

    private ViewApplianceSelectionV3CarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvAppliances, @NonNull FeatureCoverFlow vCarousel) {
        this.rootView = rootView;
        this.rvAppliances = rvAppliances;
        this.vCarousel = vCarousel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplianceSelectionV3CarouselBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates the view unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplianceSelectionV3CarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches with addView so bind receives the layout root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_appliance_selection_v3_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplianceSelectionV3CarouselBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A break leaves id on the lookup that failed; with both views missing, id stays
        // R.id.rvAppliances because vCarousel is never searched.
        missingId: {
            id = R.id.rvAppliances;
            RecyclerView rvAppliances = rootView.findViewById(id);
            if (rvAppliances == null) {
                break missingId;
            }

            id = R.id.vCarousel;
            FeatureCoverFlow vCarousel = rootView.findViewById(id);
            if (vCarousel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ViewApplianceSelectionV3CarouselBinding((ConstraintLayout) rootView,
                    rvAppliances, vCarousel);
        }
        // Reached only through a break, so id names a view that findViewById returned null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
