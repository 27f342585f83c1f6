/*
 * Keeps the arguments of one GSFloatingPrimaryButton call, including the text, badge count and
 * size values, and replays the call when invoked with a Composer. The target takes only a changed
 * mask and no defaults mask, so the holder stores just changedBits.
 */
package com.zensavo.modchartev2.compose.uikit.button;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingPrimaryButtonComposable implements Function2 {
   public final String text;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final Shape shape;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final PaddingValuesImpl contentPadding;
   public final MutableInteractionSource interactionSource;
   /**
    * Boxed, so the captured call can carry null as well as a count; it is forwarded unchanged.
    */
   public final Integer badgeCount;
   /**
    * widthDp, heightDp and fontSize are plain ints handed to the target without any conversion.
    */
   public final int widthDp;
   public final int heightDp;
   public final int fontSize;
   public final int changedBits;

   public FloatingPrimaryButtonComposable(String text, Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, PaddingValuesImpl contentPadding, MutableInteractionSource interactionSource, Integer badgeCount, int widthDp, int heightDp, int fontSize, int changedBits) {

      this.text = text;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.badgeCount = badgeCount;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
      this.fontSize = fontSize;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
       Composer composerImpl = (Composer) composerObj;
       ((Integer)changedObj).intValue();
       // The mask passed in is unboxed and ignored; the stored one with 1 ORed in is used instead,
       // so a stored 8 becomes 9.
       int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
       GSFloatingPrimaryButtonKt.GSFloatingPrimaryButton(this.text, this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.badgeCount, this.widthDp, this.heightDp, this.fontSize, composerImpl, changed);
       // Unit.INSTANCE satisfies the object return type of Function2.
       return Unit.INSTANCE;
   }
}
