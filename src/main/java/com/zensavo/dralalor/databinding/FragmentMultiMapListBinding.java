package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.dralalor.widget.customToast.CustomToastView;

/**
 * Binds the views of fragment_multi_map_list: the maps list, its empty view, the add button and
 * the alert toast.
 */
public final class FragmentMultiMapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMapsListAdd;

  @NonNull
  public final CustomToastView ctvMainAlert;

  @NonNull
  public final LinearLayout llMapsListEmptyView;

  @NonNull
  public final RecyclerView rvMapsList;

  private FragmentMultiMapListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMapsListAdd,
      @NonNull CustomToastView ctvMainAlert, @NonNull LinearLayout llMapsListEmptyView,
      @NonNull RecyclerView rvMapsList) {
    this.rootView = rootView;
    this.btnMapsListAdd = btnMapsListAdd;
    this.ctvMainAlert = ctvMainAlert;
    this.llMapsListEmptyView = llMapsListEmptyView;
    this.rvMapsList = rvMapsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiMapListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_maps_list_add;
      Button btnMapsListAdd = rootView.findViewById(id);
      if (btnMapsListAdd == null) {
        break missingId;
      }

      id = R.id.ctv_main_alert;
      CustomToastView ctvMainAlert = rootView.findViewById(id);
      if (ctvMainAlert == null) {
        break missingId;
      }

      id = R.id.ll_maps_list_empty_view;
      LinearLayout llMapsListEmptyView = rootView.findViewById(id);
      if (llMapsListEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_maps_list;
      RecyclerView rvMapsList = rootView.findViewById(id);
      if (rvMapsList == null) {
        break missingId;
      }

      return new FragmentMultiMapListBinding((ConstraintLayout) rootView, btnMapsListAdd, ctvMainAlert,
          llMapsListEmptyView, rvMapsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
