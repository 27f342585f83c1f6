/*
 * Produces two values for the permission-refusal screen, chosen by lambdaId: id 0 reads the
 * refusal type from the fragment's arguments and wraps it as Koin parameters, and any other id
 * maps the view model's refusal type to the matching page-load event object.
 */
package com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal;

import android.os.Bundle;

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PermissionsRefusalPageLoadFactory implements Function0 {
   public final int lambdaId;
   public final PermissionsRefusalFragment fragment;

   public PermissionsRefusalPageLoadFactory(PermissionsRefusalFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.lambdaId) {
      case 0:
         // With no arguments bundle the type stays null and parametersOf receives null.
         PermissionsRefusalType type = null;
         Bundle arguments = this.fragment.getArguments();
         if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so such a bundle selects the
            // constant at index 0; an index outside values() throws
            // ArrayIndexOutOfBoundsException.
            int typeIndex = arguments.getInt("permission_refusal_type");
            type = PermissionsRefusalType.values()[typeIndex];
         }

         return ParametersHolderKt.parametersOf(type);
      default:
         PermissionsRefusalViewModel viewModel = this.fragment.getViewModel();
         PairingIotPageLoad.OverWifi.PermissionRefusal pageLoad;
         switch (viewModel.getPermissionsRefusalType()) {
         case LOCATION:
            pageLoad = PairingIotPageLoad.OverWifi.PermissionRefusal.Location.INSTANCE;
            break;
         case BLUETOOTH:
            pageLoad = PairingIotPageLoad.OverWifi.PermissionRefusal.Bluetooth.INSTANCE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return pageLoad;
      }
   }
}
