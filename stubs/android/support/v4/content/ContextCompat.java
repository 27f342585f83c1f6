// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to androidx.core.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {

  private ContextCompat() {
  }

  public static int getColor(Context context, int id) {
    return androidx.core.content.ContextCompat.getColor(context, id);
  }

  public static Drawable getDrawable(Context context, int id) {
    return androidx.core.content.ContextCompat.getDrawable(context, id);
  }
}
