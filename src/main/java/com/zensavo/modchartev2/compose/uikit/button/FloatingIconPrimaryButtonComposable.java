/*
 * Records one call to GSFloatingIconPrimaryButton and repeats it when invoked with a Composer and
 * a changed mask. Here variant does not select a branch: it is forwarded as the first argument, so
 * its meaning rests with the target composable.
 */
package com.zensavo.modchartev2.compose.uikit.button;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingIconPrimaryButtonComposable implements Function2 {
   public final int variant;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * Typed more narrowly than Shape, so only a rounded-corner shape can be captured.
    */
   public final RoundedCornerShape shape;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final PaddingValuesImpl contentPadding;
   public final MutableInteractionSource interactionSource;
   public final int changedBits;
   public final int defaultBits;

   public FloatingIconPrimaryButtonComposable(int variant, Function0 onClick, Modifier modifier, boolean enabled, RoundedCornerShape shape, ButtonColors colors, ButtonElevation elevation, PaddingValuesImpl contentPadding, MutableInteractionSource interactionSource, int changedBits, int defaultBits) {
      this.variant = variant;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
       Composer composerImpl = (Composer) composerObj;
       ((Integer)changedObj).intValue();
       // Only the stored mask counts: the argument is unboxed as a type check and dropped, and 1
       // is ORed in, so a stored 2 becomes 3.
       int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
       // The defaults mask goes through unchanged, next to the recomputed changed mask.
       int defaults = this.defaultBits;
       GSFloatingIconPrimaryButtonKt.GSFloatingIconPrimaryButton(this.variant, this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.contentPadding, this.interactionSource, composerImpl, changed, defaults);
       // Returns Unit.INSTANCE as the Kotlin no-value result.
       return Unit.INSTANCE;
   }
}
