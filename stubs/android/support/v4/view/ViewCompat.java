// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to androidx.core.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

  private ViewCompat() {
  }

  public static ViewPropertyAnimatorCompat animate(View view) {
    return new ViewPropertyAnimatorCompat(androidx.core.view.ViewCompat.animate(view));
  }

  public static void setElevation(View view, float elevation) {
    androidx.core.view.ViewCompat.setElevation(view, elevation);
  }
}
