// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to androidx.core.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

  private DrawableCompat() {
  }

  public static Drawable wrap(Drawable drawable) {
    return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
  }

  public static void setTint(Drawable drawable, int tint) {
    androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
  }
}
