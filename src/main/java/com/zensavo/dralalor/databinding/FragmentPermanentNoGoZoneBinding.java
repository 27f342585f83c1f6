package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Binding for layout/fragment_permanent_no_go_zone: the no-go zone editor's map, its validate
 * button and the suggested no-go zones banner (with suggestions, or up to date).
 */
public final class FragmentPermanentNoGoZoneBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final FrameLayout flMapEditionNoGoZoneContainer;
    @NonNull public final Button btnMapEditionNoGoZoneValidateAction;
    @NonNull public final FrameLayout flSuggestedNoGoZoneBannerContainer;
    @NonNull public final ConstraintLayout clSuggestedNoGoZoneBannerFulfilledSuggestion;
    @NonNull public final TextView ivSuggestedZoneBannerSuggestedZoneCount;
    @NonNull public final ConstraintLayout clSuggestedNoGoZoneBannerEmptySuggestion;
    @NonNull public final TextView tvSuggestedZoneBannerDescriptionNoSuggestion;

    private FragmentPermanentNoGoZoneBinding(@NonNull View root) {
        this.rootLayout = (ConstraintLayout) root;
        this.flMapEditionNoGoZoneContainer = root.findViewById(R.id.fl_map_edition_no_go_zone_container);
        this.btnMapEditionNoGoZoneValidateAction = root.findViewById(R.id.btn_map_edition_no_go_zone_validate_action);
        this.flSuggestedNoGoZoneBannerContainer = root.findViewById(R.id.fl_suggested_no_go_zone_banner_container);
        this.clSuggestedNoGoZoneBannerFulfilledSuggestion = root.findViewById(R.id.cl_suggested_no_go_zone_banner_fulfilled_suggestion);
        this.ivSuggestedZoneBannerSuggestedZoneCount = root.findViewById(R.id.iv_suggested_zone_banner_suggested_zone_count);
        this.clSuggestedNoGoZoneBannerEmptySuggestion = root.findViewById(R.id.cl_suggested_no_go_zone_banner_empty_suggestion);
        this.tvSuggestedZoneBannerDescriptionNoSuggestion = root.findViewById(R.id.tv_suggested_zone_banner_description_no_suggestion);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPermanentNoGoZoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permanent_no_go_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPermanentNoGoZoneBinding(root);
    }
}
