package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding of the kitchenware catalogue screen (fragment_kitchenware_catalogue): the list, its
 * loading indicator and the finish button.
 */
public final class FragmentKitchenwareCatalogueBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView rvKitchenwareCatalogueList;
    @NonNull
    public final ProgressBar lgKitchenwareCatalogueList;
    @NonNull
    public final Button buttonFinish;

    private FragmentKitchenwareCatalogueBinding(@NonNull View rootView, @NonNull RecyclerView rvKitchenwareCatalogueList,
            @NonNull ProgressBar lgKitchenwareCatalogueList, @NonNull Button buttonFinish) {
        this.rootView = rootView;
        this.rvKitchenwareCatalogueList = rvKitchenwareCatalogueList;
        this.lgKitchenwareCatalogueList = lgKitchenwareCatalogueList;
        this.buttonFinish = buttonFinish;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKitchenwareCatalogueBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kitchenware_catalogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKitchenwareCatalogueBinding bind(@NonNull View rootView) {
        return new FragmentKitchenwareCatalogueBinding(rootView, rootView.findViewById(R.id.rvKitchenwareCatalogueList),
                rootView.findViewById(R.id.lgKitchenwareCatalogueList), rootView.findViewById(R.id.buttonFinish));
    }
}
