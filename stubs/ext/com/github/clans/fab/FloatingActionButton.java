// Stand-in for the SDK's vendor copy of Clans' FloatingActionButton (ext.com.github.clans.fab);
// it hands the work on to the published com.github.clans:fab.
package ext.com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
