/*
 * Stores one call to IconButtonWithDebounce, whose colours arrive as long values, and repeats that
 * call when invoked with a Composer and a changed mask.
 */
package com.zensavo.modchartev2.compose.uikit.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonWithDebounceComposable implements Function2 {
  public final Function0 onClick;
  public final Modifier modifier;
  public final boolean enabled;
  /**
   * Compose colours are value classes packed into a long, which is why both colours are stored as
   * long rather than as Color.
   */
  public final long containerColor;
  public final long contentColor;
  public final int changedBits;

  public IconButtonWithDebounceComposable(Function0 onClick, Modifier modifier, boolean enabled, long containerColor, long contentColor, int changedBits) {
     this.onClick = onClick;
     this.modifier = modifier;
     this.enabled = enabled;
     this.containerColor = containerColor;
     this.contentColor = contentColor;
     this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
      Composer composerImpl = (Composer) composerObj;
      ((Integer)changedObj).intValue();
      // The argument is unboxed and dropped; the stored mask gets 1 ORed in, so a stored 0 becomes
      // 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      long containerColor = this.containerColor;
      long contentColor = this.contentColor;
      IconButtonWithDebounceKt.IconButtonWithDebounce(this.onClick, this.modifier, this.enabled, containerColor, contentColor, composerImpl, changed);
      return Unit.INSTANCE;
  }
}
