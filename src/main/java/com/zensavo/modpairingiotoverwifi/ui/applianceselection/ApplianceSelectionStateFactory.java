/*
 * Supplies state flows for the appliance-selection screen by lambdaId: id 0 creates a fresh
 * MutableStateFlow whose state starts with two empty lists and a hidden dialog, and any other id
 * wraps the view model's getStateFlow() in a read-only StateFlow view.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ApplianceSelectionStateFactory implements Function0 {
   public final int lambdaId;
   public final ApplianceSelectionViewModel viewModel;

   public ApplianceSelectionStateFactory(ApplianceSelectionViewModel viewModel, int lambdaId) {
      this.lambdaId = lambdaId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.lambdaId) {
      case 0:
         return StateFlowKt.MutableStateFlow(new ApplianceSelectionContract.ApplianceSelectionState(CollectionsKt.emptyList(),
               CollectionsKt.emptyList(),
               ApplianceSelectionContract.ApplianceSelectionDialogState.Hidden.INSTANCE));
      default:
         return FlowKt.asStateFlow(this.viewModel.getStateFlow());
      }
   }
}
