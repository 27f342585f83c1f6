/*
 * Stores every argument of one of two button composables and replays that call when invoked with a
 * Composer and a changed mask. The first constructor sets variant 0, and invoke then calls
 * GSBaseTextButton; the second sets variant 1, and invoke calls GSBaseOutlineButton. Both variants
 * share one set of fields, including two Object slots whose runtime type depends on the variant
 * and is cast back in invoke.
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

public final class BaseButtonComposable implements Function2 {
    /**
     * Picks the branch in invoke: 0 leads to the text button and any other value to the outline
     * button; the constructors set it only to 0 or 1.
     */
    public final int variant;

   public final Object modifier; // Modifier for variant 0, second BorderStroke for variant 1

   public final Object iconModifier; // Integer for variant 0, Modifier.Companion for variant 1
   public final boolean enabled;
   public final Shape shape;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final BorderStroke border;
   public final PaddingValuesImpl contentPadding;
   public final MutableInteractionSource interactionSource;
    public final String text;

    public final Function0 onClick;

    public final int widthDp;
    public final int heightDp;
    public final int fontSize;
    /**
     * Changed mask captured from the original call; invoke ORs in the value 1 before passing it
     * on.
     */
    public final int changedBits;
    public final int defaultBits;

   public BaseButtonComposable(String text, Function0 onClick,
       Modifier modifier,
       boolean enabled,
       Shape shape,
       ButtonColors colors,
       ButtonElevation elevation,
       BorderStroke border,
       PaddingValuesImpl contentPadding,
       MutableInteractionSource interactionSource,
       Integer iconModifier,
       int widthDp, int heightDp, int fontSize,
       int changedBits, int defaultBits) {
           this.variant = 0;
           this.text = text;
           this.onClick = onClick;
           this.modifier = modifier;
           this.enabled = enabled;
           this.shape = shape;
           this.colors = colors;
           this.elevation = elevation;
           this.border = border;
           this.contentPadding = contentPadding;
           this.interactionSource = interactionSource;
           this.iconModifier = iconModifier;
           this.widthDp = widthDp;
           this.heightDp = heightDp;
           this.fontSize = fontSize;
           this.changedBits = changedBits;
           this.defaultBits = defaultBits;
          }

   public BaseButtonComposable(String text, Function0 onClick,
       ButtonColors colors,
       BorderStroke border,
       BorderStroke focusBorder,
       Modifier.Companion modifier,
       boolean enabled,
       Shape shape,
       ButtonElevation elevation,
       PaddingValuesImpl contentPadding,
       MutableInteractionSource interactionSource,
       int widthDp, int heightDp, int fontSize,
       int changedBits, int defaultBits) {
           variant = 1;
           this.text = text;
           this.onClick = onClick;
           this.colors = colors;
           this.border = border;
           // The focus border and the companion modifier go into the Object slots, so the outline
           // variant needs no extra fields; the default branch of invoke casts them back to
           // BorderStroke and Modifier.Companion.
           this.modifier = focusBorder;
           this.iconModifier = modifier;
           this.enabled = enabled;
           this.shape = shape;
           this.elevation = elevation;
           this.contentPadding = contentPadding;
           this.interactionSource = interactionSource;
           this.widthDp = widthDp;
           this.heightDp = heightDp;
           this.fontSize = fontSize;
           this.changedBits = changedBits;
           this.defaultBits = defaultBits;
       }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant; Composer composerImpl = (Composer) composerObj; switch (variant) {
       // Each branch first unboxes the incoming mask, so an argument that is not an Integer fails
       // with ClassCastException; its value is not used, and the stored mask is used instead.
       case 0: {
           ((Integer)changedObj).intValue();
           // ORs 1 into the stored mask before updateChangedFlags; for example, a stored mask of 6
           // becomes 7.
           int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
           // The defaults mask is passed on unchanged, as in the other button lambdas.
           int defaults = this.defaultBits;
           GSBaseButtonKt.GSBaseTextButton(
             this.text,
             this.onClick,
             (Modifier) this.modifier,
             this.enabled,
             this.shape,
             this.colors,
             this.elevation,
             this.border,
             this.contentPadding,
             this.interactionSource,
             (Integer) this.iconModifier,
             this.widthDp,
             this.heightDp,
             this.fontSize,
             composerImpl,
             changed,
             defaults
          );
          // Function2 must return an object, so Unit.INSTANCE stands for Kotlin's empty result.
          return Unit.INSTANCE;
          }

      default: {
          ((Integer)changedObj).intValue();
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
          int defaults = this.defaultBits;
          // Casts the shared slots back to the types the second constructor stored; since only
          // that constructor sets variant 1, a null or correctly typed value is always found here.
          GSBaseButtonKt.GSBaseOutlineButton(
             this.text,
             this.onClick,
             this.colors,
             this.border,
             (BorderStroke)this.modifier,
             (Modifier.Companion)this.iconModifier,
             this.enabled,
             this.shape,
             this.elevation,
             this.contentPadding,
             this.interactionSource,
             this.widthDp,
             this.heightDp,
             this.fontSize,
             composerImpl,
             changed,
             defaults
          );
          return Unit.INSTANCE;
          }
      }
   }
}
