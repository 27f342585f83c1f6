/*
 * Supplies state holders for the appliance-naming screen, chosen by lambdaId: id 0 builds a new
 * MutableStateFlow seeded with a display name and the appliance model text, and every other id
 * exposes the MutableStateFlow obtained from the view model's mutableState as a read-only
 * StateFlow.
 */
package com.zensavo.modpairingiotoverwifi.ui.appliancenaming;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ApplianceNamingStateFactory implements Function0 {
   public final int lambdaId;
   public final ApplianceNamingViewModel viewModel;

   public ApplianceNamingStateFactory(ApplianceNamingViewModel viewModel, int lambdaId) {
      this.lambdaId = lambdaId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.lambdaId) {
      case 0:
         String storedNickname = this.viewModel.pairingApplianceInterface.getApplianceNickname();
         String nickname;
         // A null nickname becomes "" so the single length check below handles both missing and
         // empty values.
         if (storedNickname != null) {
            nickname = storedNickname;
         } else {
            nickname = "";
         }

         // Falls back to the appliance's default name when no nickname has been set
         String displayName;
         // Only length zero falls back: null or "" shows getDefaultName(), while " " or "Kitchen"
         // is shown unchanged.
         if (nickname.length() == 0) {
            displayName = this.viewModel.getApplianceInterface().getDefaultName();
         } else {
            displayName = nickname;
         }

         // The picture is the appliance's model image; a null one becomes an empty string.
         String storedDescription = this.viewModel.getApplianceInterface().getModel();
         String description;
         if (storedDescription != null) {
            description = storedDescription;
         } else {
            description = "";
         }

         return StateFlowKt.MutableStateFlow(new ApplianceNamingContract.ApplianceNamingState(displayName, description));
      default:
         // The cast throws ClassCastException if mutableState yields anything but a
         // MutableStateFlow, and asStateFlow gives callers a view without the value setter.
         return FlowKt.asStateFlow((MutableStateFlow) this.viewModel.mutableState.getValue());
      }
   }
}
