/*
 * Resolves theme attributes against a Context's theme and uses the result either as a raw colour
 * value or as a colour resource id for tinting mutated drawables.
 */
package com.zensavo.modchartev2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class CharteUtils {
      public static int resolveThemeAttrData(final Context context, final int resId) {
            final TypedValue tv = new TypedValue();
            // With resolveRefs true, an attribute that points at another resource is followed to
            // its final value; if the theme lacks the attribute, the TypedValue keeps its zeroed
            // fields and 0 is returned.
            context.getTheme().resolveAttribute(resId, tv, true);
            return tv.data;
      }

      /**
       * Returns the colour a theme colour attribute resolves to.
       */
      public static int getColor(final Context context, final int attrId) {
            return resolveThemeAttrData(context, attrId);
      }

      public static int resolveThemeAttrResourceId(final Context context, final int resId) {
            final TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(resId, tv, true);
            return tv.resourceId;
      }

      public static Drawable getTintedDrawable(final Context context, final int drawableId, final int tintId) {
            // The attribute must hold a colour resource reference; that id is loaded as a
            // ColorStateList, so the tint can change with the view's state.
            final ColorStateList colorStateList = ContextCompat
                  .getColorStateList(context, resolveThemeAttrResourceId(context, tintId));
            // mutate gives this drawable its own state, so setting the tint does not change other
            // drawables loaded from the same resource.
            final Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
            drawable.setTintList(colorStateList);
            return drawable;
      }

      /**
       * The drawable tinted with the colour a theme attribute holds (a colour value or a colour
       * resource).
       */
      public static Drawable icon(final Context context, final int drawableId, final int tintAttrId) {
            final Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
            drawable.setTint(resolveThemeAttrData(context, tintAttrId));
            return drawable;
      }
}
