// Stand-in for the Support Library (android.support, not served by the registries here), named by the bottom bar
// library ahbottomnavigation 2.2.0 that the navigation screens inflate; it hands the work on to androidx.core.
package android.support.v4.view;

import android.view.animation.Interpolator;

public final class ViewPropertyAnimatorCompat {

  private final androidx.core.view.ViewPropertyAnimatorCompat animator;

  ViewPropertyAnimatorCompat(androidx.core.view.ViewPropertyAnimatorCompat animator) {
    this.animator = animator;
  }

  public ViewPropertyAnimatorCompat setDuration(long duration) {
    animator.setDuration(duration);
    return this;
  }

  public ViewPropertyAnimatorCompat setInterpolator(Interpolator interpolator) {
    animator.setInterpolator(interpolator);
    return this;
  }

  public ViewPropertyAnimatorCompat translationY(float value) {
    animator.translationY(value);
    return this;
  }

  public void start() {
    animator.start();
  }
}
