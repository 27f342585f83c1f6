/*
 * Captures one call to a primary, secondary or text button and replays it when invoked with a
 * Composer and a changed mask. All three targets take the same argument list, so one set of fields
 * serves them all and only variant decides which one runs. The stored changed mask gets 1 ORed in,
 * while the defaults mask is passed through unchanged.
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

public final class ButtonStyleComposable implements Function2 {
   /**
    * Set straight from the constructor and never checked: 0 selects GSPrimaryButton, 1 selects
    * GSSecondaryButton, and any other value, such as 2 or -1, falls through to GSTextButton.
    */
   public final int variant;

   public final String text;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final Shape shape;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final PaddingValuesImpl contentPadding;
   public final MutableInteractionSource interactionSource;
   public final Integer badgeCount;
   public final int widthDp;
   public final int heightDp;
   public final int fontSize;
   /**
    * Mask from the original call; each branch ORs in 1, so a stored 4 reaches updateChangedFlags
    * as 5.
    */
   public final int changedBits;
   /**
    * Handed untouched to the chosen button alongside the recomputed changed mask.
    */
   public final int defaultBits;

   public ButtonStyleComposable(String text, Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, PaddingValuesImpl contentPadding, MutableInteractionSource interactionSource, Integer badgeCount, int widthDp, int heightDp, int fontSize, int changedBits, int defaultBits, int variant) {
      this.variant = variant;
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
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      // Each branch unboxes the incoming Integer argument but does not use it; only the stored
      // masks reach the button.
      int variant = this.variant; Composer composerImpl = (Composer) composerObj; switch (variant) {
      case 0: {
          ((Integer)changedObj).intValue();
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
          int defaultBits = this.defaultBits;
          GSPrimaryButtonKt.GSPrimaryButton(this.text, this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.badgeCount, this.widthDp, this.heightDp, this.fontSize, composerImpl, changed, defaultBits);
          return Unit.INSTANCE;
      }

      case 1: {
          ((Integer)changedObj).intValue();
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
          int defaultBits = this.defaultBits;
          GSSecondaryButtonKt.GSSecondaryButton(this.text, this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.badgeCount, this.widthDp, this.heightDp, this.fontSize, composerImpl, changed, defaultBits);
          return Unit.INSTANCE;
      }

      // The default branch also takes any variant other than 0 and 1, because the constructor
      // accepts any int.
      default: {
          ((Integer)changedObj).intValue();
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
          int defaultBits = this.defaultBits;
          GSTextButtonKt.GSTextButton(this.text, this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.badgeCount, this.widthDp, this.heightDp, this.fontSize, composerImpl, changed, defaultBits);
          return Unit.INSTANCE;
      }
      }
   }
}
