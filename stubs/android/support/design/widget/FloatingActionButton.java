// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to Material Components.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
