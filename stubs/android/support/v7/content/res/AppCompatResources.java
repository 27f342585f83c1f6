// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to androidx.appcompat.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

  private AppCompatResources() {
  }

  public static Drawable getDrawable(Context context, int resId) {
    return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
  }
}
