/*
 * Inflates or binds the R.layout.favorite_remote_component layout and exposes a RecyclerView and
 * two AppCompatTextViews under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind resolves the three ids in order and constructs the instance only when every one is
 * found. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FavoriteRemoteComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final AppCompatTextView tvRemoteAddFavorite;

  @NonNull
  public final AppCompatTextView tvRemoteFavoriteEmpty;

  /**
   * Private, so every instance has passed bind's lookups and holds three non-null views.
   */
  private FavoriteRemoteComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteList, @NonNull AppCompatTextView tvRemoteAddFavorite,
      @NonNull AppCompatTextView tvRemoteFavoriteEmpty) {
    this.rootView = rootView;
    this.favoriteList = favoriteList;
    this.tvRemoteAddFavorite = tvRemoteAddFavorite;
    this.tvRemoteFavoriteEmpty = tvRemoteFavoriteEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRemoteComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRemoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is decided
    // below.
    View root = inflater.inflate(R.layout.favorite_remote_component, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null for this call to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRemoteComponentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // favorite_list is checked first, then the two text views. The first null breaks out of the
    // block, so, for example, a layout missing only tv_remote_favorite_empty passes two lookups
    // before failing on that id.
    missingId: {
      id = R.id.favorite_list;
      RecyclerView favoriteList = rootView.findViewById(id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.tv_remote_add_favorite;
      AppCompatTextView tvRemoteAddFavorite = rootView.findViewById(id);
      if (tvRemoteAddFavorite == null) {
        break missingId;
      }

      id = R.id.tv_remote_favorite_empty;
      AppCompatTextView tvRemoteFavoriteEmpty = rootView.findViewById(id);
      if (tvRemoteFavoriteEmpty == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a wrong root type is detected only
      // when every view exists.
      return new FavoriteRemoteComponentBinding((ConstraintLayout) rootView, favoriteList,
          tvRemoteAddFavorite, tvRemoteFavoriteEmpty);
    }
    // Names the failing id through its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
