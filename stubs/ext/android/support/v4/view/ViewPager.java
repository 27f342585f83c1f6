// Stand-in for the SDK's vendor copy of the Support Library's ViewPager
// (ext.android.support.v4.view); it hands the work on to androidx.viewpager.
package ext.android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
