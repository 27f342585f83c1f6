// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to androidx.coordinatorlayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

  public CoordinatorLayout(Context context) {
    super(context);
  }

  public CoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract static class Behavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {

    public Behavior() {
    }

    public Behavior(Context context, AttributeSet attrs) {
      super(context, attrs);
    }
  }

  public static class LayoutParams extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public void setBehavior(Behavior behavior) {
      super.setBehavior(behavior);
    }
  }
}
