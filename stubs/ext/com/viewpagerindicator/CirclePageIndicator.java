// Stand-in for the SDK's vendor copy of ViewPagerIndicator's CirclePageIndicator
// (ext.com.viewpagerindicator); it hands the drawing on to me.relex's CircleIndicator.
package ext.com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

/** Dots for the pages of a ViewPager. */
public class CirclePageIndicator extends CircleIndicator {

  private ViewPager viewPager;

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setViewPager(ViewPager viewPager) {
    super.setViewPager(viewPager);
    this.viewPager = viewPager;
  }

  /** Passes page changes of the pager set by setViewPager on to the listener. */
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    viewPager.addOnPageChangeListener(listener);
  }
}
