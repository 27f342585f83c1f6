/*
 * Captures one GSOutlinePrimaryButton call, with both a normal border and a focus border, and
 * replays it when invoked with a Composer. It keeps no changed or defaults mask, so every replay
 * sends the same computed mask.
 */
package com.zensavo.modchartev2.compose.uikit.button;

import androidx.compose.foundation.BorderStroke;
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

public final class OutlinePrimaryButtonComposable implements Function2 {
   public final String text;
   public final Function0 onClick;
   /**
    * Modifier.Companion is the empty modifier object, so this holder can replay the call only with
    * no modifier chain.
    */
   public final Modifier.Companion modifier;
   public final boolean enabled;
   public final Shape shape;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final BorderStroke border;
   /**
    * Second border, passed right after border; which of the two is drawn, and when, is decided by
    * GSOutlinePrimaryButton.
    */
   public final BorderStroke focusBorder;
   public final PaddingValuesImpl contentPadding;
   public final MutableInteractionSource interactionSource;
   public final int widthDp;
   public final int heightDp;
   public final int fontSize;

   public OutlinePrimaryButtonComposable(String text, Function0 onClick, Modifier.Companion modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, BorderStroke focusBorder, PaddingValuesImpl contentPadding, MutableInteractionSource interactionSource, int widthDp, int heightDp, int fontSize, int defaultBits) {

      this.text = text;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.focusBorder = focusBorder;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
      this.fontSize = fontSize;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
       Composer composerImpl = (Composer) composerObj;
       ((Integer)changedObj).intValue();
       // With no stored mask, the changed value is built from 1 alone, whatever mask the caller
       // passes; that argument is still unboxed, so it must be an Integer.
       int changed = RecomposeScopeImplKt.updateChangedFlags(1);
       GSOutlinePrimaryButtonKt.GSOutlinePrimaryButton(this.text, this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.focusBorder, this.contentPadding, this.interactionSource, this.widthDp, this.heightDp, this.fontSize, composerImpl, changed);
       // Unit.INSTANCE is the Kotlin no-value result that the Function2 contract requires.
       return Unit.INSTANCE;
   }
}
