/*
 * Holds the arguments of one GSBaseButton call, including its content lambda, and repeats that
 * call when invoked with a Composer and a changed mask. Unlike the text and outline buttons,
 * GSBaseButton takes no defaults mask, so only a changed mask is kept.
 */
package com.zensavo.modchartev2.compose.uikit.button;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BaseButtonContentComposable implements Function2 {
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final Shape shape;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final BorderStroke border;
   public final PaddingValuesImpl contentPadding;
   public final MutableInteractionSource interactionSource;
   /**
    * Kept as the concrete lambda type; invoke passes it on as a Function3, which
    * ComposableLambdaImpl implements, and GSBaseButton receives it as the content.
    */
   public final ComposableLambdaImpl content;
   public final int changedBits;

   public BaseButtonContentComposable(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValuesImpl contentPadding, MutableInteractionSource interactionSource, ComposableLambdaImpl content, int changedBits) {
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.content = content;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
       Composer composerImpl = (Composer) composerObj;
       ((Integer)changedObj).intValue();
       // The incoming mask is unboxed only as a type check; the stored mask with 1 ORed in is what
       // gets passed on, so a stored 0 becomes 1.
       int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
       GSBaseButtonKt.GSBaseButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, (kotlin.jvm.functions.Function3) this.content, composerImpl, changed);
       // Unit.INSTANCE is the Kotlin no-value result that a Function2 must hand back.
       return Unit.INSTANCE;
   }
}
