/*
 * Re-calls one of two appliance card composables with the name, subtitle, click handler, modifier
 * and change flags captured at construction, plus the composer passed to each invoke: lambdaId 0
 * calls ApplianceCardDoubleSpan and every other id calls ApplianceCard. Both branches return Unit,
 * as a Function2 caller expects.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApplianceCardRecomposeScope implements Function2 {
   public final int lambdaId;
   public final String $name;
   public final String $subtitle;
   public final Function0 $onClick;
   public final Modifier $modifier;
   public final int $changed;

   public ApplianceCardRecomposeScope(String name, String subtitle, Function0 onClick, Modifier modifier, int changed, int lambdaId) {
      this.lambdaId = lambdaId;
      this.$name = name;
      this.$subtitle = subtitle;
      this.$onClick = onClick;
      this.$modifier = modifier;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArgument) {
      switch (this.lambdaId) {
      case 0:
         // OR-ing 1 sets the lowest bit of the captured change flags before updateChangedFlags
         // sees them, so a captured value of 6 becomes 7.
         ApplianceCardKt.ApplianceCardDoubleSpan(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (Composer) composer, this.$modifier, this.$name, this.$subtitle, this.$onClick);
         return Unit.INSTANCE;
      default:
         ApplianceCardKt.ApplianceCard(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (Composer) composer, this.$modifier, this.$name, this.$subtitle, this.$onClick);
         return Unit.INSTANCE;
      }
   }
}
