/*
 * Binds the item_debug_modules_versions layout: a CardView root plus three AppCompatTextViews for
 * a module name, a version and a commits-difference description. bind takes the card straight from
 * the root, then looks up the three text views in order, throwing at the first one absent; the
 * private constructor receives the root twice, once as rootView and once as
 * debugNavigationCardView.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class ItemDebugModulesVersionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; no separate lookup fills it.
   */
  @NonNull
  public final CardView debugNavigationCardView;

  @NonNull
  public final AppCompatTextView tvCommitsDifferenceDescription;

  @NonNull
  public final AppCompatTextView tvModuleName;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ItemDebugModulesVersionsBinding(@NonNull CardView rootView,
      @NonNull CardView debugNavigationCardView,
      @NonNull AppCompatTextView tvCommitsDifferenceDescription,
      @NonNull AppCompatTextView tvModuleName, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.debugNavigationCardView = debugNavigationCardView;
    this.tvCommitsDifferenceDescription = tvCommitsDifferenceDescription;
    this.tvModuleName = tvModuleName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugModulesVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugModulesVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root joins parent below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_modules_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugModulesVersionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is description, module name, version; for example, with the description present
    // and tv_module_name missing, the break leaves id at R.id.tv_module_name and the version view
    // is never searched.
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any id is checked.
      CardView debugNavigationCardView = (CardView) rootView;

      id = R.id.tv_commits_difference_description;
      AppCompatTextView tvCommitsDifferenceDescription = rootView.findViewById(id);
      if (tvCommitsDifferenceDescription == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      AppCompatTextView tvModuleName = rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ItemDebugModulesVersionsBinding((CardView) rootView, debugNavigationCardView,
          tvCommitsDifferenceDescription, tvModuleName, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
