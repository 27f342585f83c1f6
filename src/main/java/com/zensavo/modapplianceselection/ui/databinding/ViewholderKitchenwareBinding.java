package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding of a kitchenware row (viewholder_kitchenware): the card with its image, name and
 * selection foreground, and the link button.
 */
public final class ViewholderKitchenwareBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CardView cvKitchenwareCatalogue;
    @NonNull
    public final ImageView ivKitchenwareCatalogueKitchenwareImage;
    @NonNull
    public final TextView tvKitchenwareCatalogueKitchenwareName;
    @NonNull
    public final View vKitchenwareCatalogueCardviewForeground;
    @NonNull
    public final ImageButton ibKitchenwareCatalogueLink;

    private ViewholderKitchenwareBinding(@NonNull View rootView, @NonNull CardView cvKitchenwareCatalogue,
            @NonNull ImageView ivKitchenwareCatalogueKitchenwareImage, @NonNull TextView tvKitchenwareCatalogueKitchenwareName,
            @NonNull View vKitchenwareCatalogueCardviewForeground, @NonNull ImageButton ibKitchenwareCatalogueLink) {
        this.rootView = rootView;
        this.cvKitchenwareCatalogue = cvKitchenwareCatalogue;
        this.ivKitchenwareCatalogueKitchenwareImage = ivKitchenwareCatalogueKitchenwareImage;
        this.tvKitchenwareCatalogueKitchenwareName = tvKitchenwareCatalogueKitchenwareName;
        this.vKitchenwareCatalogueCardviewForeground = vKitchenwareCatalogueCardviewForeground;
        this.ibKitchenwareCatalogueLink = ibKitchenwareCatalogueLink;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderKitchenwareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_kitchenware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderKitchenwareBinding bind(@NonNull View rootView) {
        return new ViewholderKitchenwareBinding(rootView, rootView.findViewById(R.id.cvKitchenwareCatalogue),
                rootView.findViewById(R.id.ivKitchenwareCatalogueKitchenwareImage),
                rootView.findViewById(R.id.tvKitchenwareCatalogueKitchenwareName),
                rootView.findViewById(R.id.vKitchenwareCatalogueCardviewForeground),
                rootView.findViewById(R.id.ibKitchenwareCatalogueLink));
    }
}
