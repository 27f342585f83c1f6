package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/fragment_favorite_edition.
 */
public final class FragmentFavoriteEditionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flMapContainer;

  public final ConstraintLayout clSelectedMapContainer;

  public final EditText etFavoriteName;

  public final Button btnSaveFavorite;

  public final Group groupMapSelectionWidgets;
  public final TextView mapName;
  public final TextView subtitleView;

  private FragmentFavoriteEditionBinding(LinearLayout rootView,
      FrameLayout flMapContainer,
      ConstraintLayout clSelectedMapContainer,
      EditText etFavoriteName,
      Button btnSaveFavorite,
      Group groupMapSelectionWidgets,
      TextView mapName,
      TextView subtitleView) {
    this.rootView = rootView;
    this.flMapContainer = flMapContainer;
    this.clSelectedMapContainer = clSelectedMapContainer;
    this.etFavoriteName = etFavoriteName;
    this.btnSaveFavorite = btnSaveFavorite;
    this.groupMapSelectionWidgets = groupMapSelectionWidgets;
    this.mapName = mapName;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFavoriteEditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFavoriteEditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFavoriteEditionBinding bind(View rootView) {
    return new FragmentFavoriteEditionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.fl_map_container),
        rootView.findViewById(R.id.cl_selected_map_container),
        rootView.findViewById(R.id.et_favorite_name),
        rootView.findViewById(R.id.btn_save_favorite),
        rootView.findViewById(R.id.group_map_selection_widgets),
        rootView.findViewById(R.id.map_name),
        rootView.findViewById(R.id.subtitle_view));
  }
}
