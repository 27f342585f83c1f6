// Stand-in for the SDK's vendor copy of Clans' FloatingActionMenu (ext.com.github.clans.fab);
// it hands the work on to the published com.github.clans:fab.
package ext.com.github.clans.fab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {

  public FloatingActionMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows the drawable on the menu's own button. */
  public void setIcon(Drawable icon) {
    getMenuIconView().setImageDrawable(icon);
  }
}
