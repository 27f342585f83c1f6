// Stand-in for the Support Library (android.support, not served by the registries here), named by the dialog library
// material-dialogs 0.9.6.0 for its buttons' and list's selectors; it hands the work on to androidx.core.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

  private ResourcesCompat() {
  }

  public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
    return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
  }
}
