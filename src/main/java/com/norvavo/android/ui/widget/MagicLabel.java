package com.norvavo.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * a label holding the fade-in and fade-out animations that are included within the framework.
 *
 */
public class MagicLabel extends TextView 
{
  /**
   * Animations are loaded once per label and reused; they are only held here, never started.
   */
  public final Animation fadeInAnimation;
  public final Animation fadeOutAnimation;

  public MagicLabel(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    this.fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
    this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
  }
}
