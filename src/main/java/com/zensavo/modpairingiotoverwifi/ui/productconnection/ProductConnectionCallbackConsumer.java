/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each emitted value straight to
 * the callback, and both lambdaId branches make the identical call, so the id does not change the
 * outcome.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ProductConnectionCallbackConsumer implements Consumer {
   public final int lambdaId;
   public final Function1 callback;

   public ProductConnectionCallbackConsumer(int lambdaId, Function1 callback) {
      this.lambdaId = lambdaId;
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      Function1 callback = this.callback;
      switch(this.lambdaId) {
      case 0:
         callback.invoke(value);
         return;
      default:
         callback.invoke(value);
      }
   }
}
