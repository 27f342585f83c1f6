/*
 * Binds the appliance selection layout to typed view fields. inflate builds the view tree from
 * fragment_appliance_selection_v3_appliance and hands the root to bind. bind looks up each child
 * by id and stores it in a final field, and callers may also call bind directly on a root that is
 * already inflated. The root must be a ConstraintLayout and every required id must be present,
 * otherwise bind throws before any binding object exists.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.ApplianceSelectionV3CarouselAccessibilityProofView;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.DotsIndicator;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.ApplianceSelectionV3HeaderView;

public final class FragmentApplianceSelectionV3ApplianceBinding implements ViewBinding {
    /**
     * The top of the inflated tree, returned by getRoot; clContainer refers to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btValidateSelection;

    /**
     * Not a separate child: bind assigns the root view itself to this field.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final AppCompatTextView tvApplianceMarketDescription;

    @NonNull
    public final AppCompatTextView tvApplianceName;

    @NonNull
    public final ApplianceSelectionV3CarouselAccessibilityProofView vAccessibilityProofCarousel;

    @NonNull
    public final DotsIndicator vDots;

    @NonNull
    public final ApplianceSelectionV3HeaderView vHeader;

    /**
     * Private, so instances come only from bind after every view lookup has returned non-null.
     */
    private FragmentApplianceSelectionV3ApplianceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btValidateSelection, @NonNull ConstraintLayout clContainer,
            @NonNull AppCompatTextView tvApplianceMarketDescription,
            @NonNull AppCompatTextView tvApplianceName,
            @NonNull ApplianceSelectionV3CarouselAccessibilityProofView vAccessibilityProofCarousel,
            @NonNull DotsIndicator vDots, @NonNull ApplianceSelectionV3HeaderView vHeader) {
        this.rootView = rootView;
        this.btValidateSelection = btValidateSelection;
        this.clContainer = clContainer;
        this.tvApplianceMarketDescription = tvApplianceMarketDescription;
        this.tvApplianceName = tvApplianceName;
        this.vAccessibilityProofCarousel = vAccessibilityProofCarousel;
        this.vDots = vDots;
        this.vHeader = vHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplianceSelectionV3ApplianceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root receives no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplianceSelectionV3ApplianceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand afterwards. The parent still supplies layout params,
        // but bind always receives the layout's own root; inflating with true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_appliance_selection_v3_appliance, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplianceSelectionV3ApplianceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, so only
        // the first missing view is reported. For example, if tvApplianceName and vDots are both
        // absent, id stays R.id.tvApplianceName and vDots is never searched. Reaching the return
        // means all six lookups succeeded.
        missingId: {
            id = R.id.btValidateSelection;
            AppCompatButton btValidateSelection = rootView.findViewById(id);
            if (btValidateSelection == null) {
                break missingId;
            }

            // No lookup here: the container is the root itself, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tvApplianceMarketDescription;
            AppCompatTextView tvApplianceMarketDescription = rootView.findViewById(id);
            if (tvApplianceMarketDescription == null) {
                break missingId;
            }

            id = R.id.tvApplianceName;
            AppCompatTextView tvApplianceName = rootView.findViewById(id);
            if (tvApplianceName == null) {
                break missingId;
            }

            id = R.id.vAccessibilityProofCarousel;
            ApplianceSelectionV3CarouselAccessibilityProofView vAccessibilityProofCarousel = rootView.findViewById(id);
            if (vAccessibilityProofCarousel == null) {
                break missingId;
            }

            id = R.id.vDots;
            DotsIndicator vDots = rootView.findViewById(id);
            if (vDots == null) {
                break missingId;
            }

            id = R.id.vHeader;
            ApplianceSelectionV3HeaderView vHeader = rootView.findViewById(id);
            if (vHeader == null) {
                break missingId;
            }

            return new FragmentApplianceSelectionV3ApplianceBinding((ConstraintLayout) rootView,
                    btValidateSelection, clContainer, tvApplianceMarketDescription,
                    tvApplianceName, vAccessibilityProofCarousel, vDots, vHeader);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
