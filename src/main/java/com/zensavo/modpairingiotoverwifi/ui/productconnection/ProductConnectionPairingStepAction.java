/*
 * Marks the end of a pairing step: logs a Timber debug message that the device connection
 * succeeded, then calls onPairingStepFinish on the fragment's view model and returns Unit.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ProductConnectionPairingStepAction implements Function0 {
   public final ProductConnectionFragment fragment;

   public ProductConnectionPairingStepAction(ProductConnectionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Timber.d("Connection to the device succeeded");
      this.fragment.getViewModel().onPairingStepFinish();
      return Unit.INSTANCE;
   }
}
